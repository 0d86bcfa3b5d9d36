// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class VideoCacheFactory implements Provider {
    public Object get() { return null; }
    public VideoCacheFactory(Object a, Object b, Object c, int d) {}
}
