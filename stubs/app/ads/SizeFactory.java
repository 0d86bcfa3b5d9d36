// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class SizeFactory implements Provider {
    public Object get() { return null; }
    public SizeFactory(Object a, Object b) {}
    public SizeFactory(Object a, Object b, Object c, int d) {}
}
