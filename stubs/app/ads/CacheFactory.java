// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class CacheFactory implements Provider {
    public Object get() { return null; }
    public CacheFactory(Object a, Object b) {}
    public CacheFactory(Object a, Object b, int c) {}
}
