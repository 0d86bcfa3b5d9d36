// Stand-in for the ads SDK's obfuscated holder of the shared default that AdRequestFactory takes; only what app/ads uses.
package app.ads;
public class AdRequestDefaults {
    public static Object instance;
}
