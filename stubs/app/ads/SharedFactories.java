// Stand-in for the ads SDK's static holder; only what app/ads uses.
package app.ads;
public class SharedFactories {
    public static Object consentListener;
    public static Provider fallbackFactory;
}
