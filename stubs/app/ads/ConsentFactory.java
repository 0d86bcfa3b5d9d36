// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class ConsentFactory implements Provider {
    public Object get() { return null; }
    public ConsentFactory(Object a, Object b, Object c) {}
    public ConsentFactory(Object a, Object b, int c) {}
}
