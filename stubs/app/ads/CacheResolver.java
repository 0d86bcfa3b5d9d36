// Stand-in for the ads SDK's DI helper; only what app/ads uses.
package app.ads;
public class CacheResolver {
    public CacheResolver(Object a, Object b, Object c, Object d, int e) {}
}
