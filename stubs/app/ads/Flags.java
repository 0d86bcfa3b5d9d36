// Stand-in for the ads SDK's flag keys; only what app/ads uses.
package app.ads;
public final class Flags {
    public static final String useSharedAdIdClient = "useSharedAdIdClient", adIdSignalEnabled = "adIdSignalEnabled",
        adIdSignalDisabled = "adIdSignalDisabled", adIdSafeFetchEnabled = "adIdSafeFetchEnabled",
        adIdTimeoutEnabled = "adIdTimeoutEnabled", adIdTimeoutMs = "adIdTimeoutMs";
}
