// Stand-in for the ads SDK's signal source; only what app/ads uses.
package app.ads;
public class CacheSignalSource {
    public CacheSignalSource(Object a, Object b, Object c, Object d, Object e, Object f, int g) {}
}
