// Stand-in for the ads SDK's DI module; only what app/ads uses.
package app.ads;
public class BannerEventModule {
    public BannerEventModule(Object a, Object b) {}
}
