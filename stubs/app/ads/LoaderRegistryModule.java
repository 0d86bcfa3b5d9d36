// Stand-in for the ads SDK's DI module; only what app/ads uses.
package app.ads;
public class LoaderRegistryModule implements Provider {
    public Object get() { return null; }
    public LoaderRegistryModule(Object a, Object b, Object c, int d) {}
}
