// Stand-in for the ads SDK's two shared executors, statics of its futures helper; only what app/ads uses.
package app.ads;
public final class ExecutorDefaults {
    public static PresetProvider sharedExecutor, backgroundExecutor;
}
