// Stand-in for the ads SDK's DI module; only what app/ads uses.
package app.ads;
public class CacheFileModule implements Provider {
    public Object get() { return null; }
    public CacheFileModule(Object a, int b) {}
}
