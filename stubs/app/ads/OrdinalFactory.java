// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class OrdinalFactory implements Provider {
    public Object get() { return null; }
    public OrdinalFactory(Object a, Object b) {}
    public OrdinalFactory(Object a, Object b, Object c, int d) {}
}
