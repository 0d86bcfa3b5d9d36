// Stand-in for the ads SDK's shared default bindings; only what app/ads uses.
package units;
public class UnitDefaults {
    public static Object resolver;
}
