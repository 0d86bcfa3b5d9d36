// Stand-in for the ads SDK's obfuscated holder of two shared providers; only what app/ads uses.
// Each component wraps l and m in its own caching provider, but the three name them apart (l: clockProvider,
// mainExecutor, emptyProvider; m: pingProvider, pubsubClient, timerProvider), so their letters stay.
package app.ads;
public final class SharedProviders {
    public static Provider l, m;
}
