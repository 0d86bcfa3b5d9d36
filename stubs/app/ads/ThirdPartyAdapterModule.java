// Stand-in for the ads SDK's DI module; only what app/ads uses.
package app.ads;
public class ThirdPartyAdapterModule {
    public ThirdPartyAdapterModule(Object a, Object b, Object c, Object d, int e) {}
}
