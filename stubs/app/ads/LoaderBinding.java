// Stand-in for the ads SDK's DI binding; only what app/ads uses.
package app.ads;
public class LoaderBinding implements Provider {
    public Object get() { return null; }
    public LoaderBinding(Object a, Object b, int c) {}
}
