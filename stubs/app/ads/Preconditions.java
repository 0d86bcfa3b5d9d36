// Stand-in for the ads SDK's obfuscated null-check helper; only what app/ads uses.
package app.ads;
public final class Preconditions {
    public static void checkNotNull(Object value) {}
}
