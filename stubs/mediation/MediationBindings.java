// Stand-in for the ads SDK's shared default bindings; only what app/ads uses.
package mediation;
public class MediationBindings {
    public static Object adapter;
}
