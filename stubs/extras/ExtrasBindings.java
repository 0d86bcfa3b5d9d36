// Stand-in for the ads SDK's shared default bindings; only what app/ads uses.
package extras;
public class ExtrasBindings {
    public static Object listener;
}
