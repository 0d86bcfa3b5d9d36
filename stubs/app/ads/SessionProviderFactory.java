// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class SessionProviderFactory implements Provider {
    public Object get() { return null; }
    public SessionProviderFactory(Object a, Object b, Object c) {}
}
