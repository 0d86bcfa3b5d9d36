// Stand-in for the ads SDK's static holder; only what app/ads uses.
package app.ads;
public class DefaultProviders {
    public static Provider clock;
    public static Object sessionEntry;
}
