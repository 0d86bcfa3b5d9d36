// Stand-in for the ads SDK's DI module; only what app/ads uses.
package app.ads;
public class BannerModule implements Provider {
    public Object get() { return null; }
    public BannerModule(Object a, Object b, int c) {}
}
