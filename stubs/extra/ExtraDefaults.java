// Stand-in for the ads SDK's shared default bindings; only what app/ads uses.
package extra;
public class ExtraDefaults {
    public static Object settings;
}
