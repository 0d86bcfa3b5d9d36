// Stand-in for the ads SDK's DI module; only what app/ads uses.
package app.ads;
public class InterstitialLoaderModule implements Provider {
    public Object get() { return null; }
    public InterstitialLoaderModule(Object a, Object b, int c) {}
}
