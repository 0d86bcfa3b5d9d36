// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class LoaderFactory implements Provider {
    public Object get() { return null; }
    public LoaderFactory(Object a, Object b) {}
    public LoaderFactory(Object a, Object b, Object c, int d) {}
}
