// Stand-in for the ads SDK's DI module; only what app/ads uses.
package app.ads;
public class InterstitialModule implements Provider {
    public Object get() { return null; }
    public InterstitialModule(Object a, Object b, int c) {}
}
