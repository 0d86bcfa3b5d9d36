// Stand-in for the ads SDK's shared default bindings; only what app/ads uses.
package app.ads;
public class IdDefaults {
    public static Provider provider;
}
