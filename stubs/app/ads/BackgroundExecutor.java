// Stand-in for the ads SDK's background executor; only what app/ads uses.
package app.ads;
public class BackgroundExecutor {
}
