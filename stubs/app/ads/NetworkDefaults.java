// Stand-in for the ads SDK's shared default bindings; only what app/ads uses.
package app.ads;
public class NetworkDefaults {
    public static Provider memoryCache;
    public static Object settings;
}
