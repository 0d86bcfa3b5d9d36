// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class CombinedFactory implements Provider {
    public Object get() { return null; }
    public CombinedFactory(Object a, Object b, int c) {}
}
