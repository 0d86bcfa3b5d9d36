// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class TrackerFactory implements Provider {
    public Object get() { return null; }
    public TrackerFactory(Object a, Object b) {}
    public TrackerFactory(Object a, Object b, Object c, int d) {}
}
