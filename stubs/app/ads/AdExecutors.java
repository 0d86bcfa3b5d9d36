// Stand-in for the ads SDK's static holder; only what app/ads uses.
package app.ads;
public class AdExecutors {
    public static BackgroundExecutor background;
    public static Object callbackExecutor;
}
