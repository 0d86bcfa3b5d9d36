// Stand-in for the ads SDK's background executor under its second name; it is BackgroundExecutor.
package app.ads;
public final class PresetProvider extends BackgroundExecutor {
}
