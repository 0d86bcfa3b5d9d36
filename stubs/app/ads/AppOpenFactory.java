// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class AppOpenFactory implements Provider {
    public Object get() { return null; }
    public AppOpenFactory(Object a, Object b, Object c, Object d) {}
}
