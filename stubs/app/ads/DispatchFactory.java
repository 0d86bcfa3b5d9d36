// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class DispatchFactory implements Provider {
    public Object get() { return null; }
    public DispatchFactory(Object a, Object b) {}
    public DispatchFactory(Object a, Object b, Object c, int d) {}
}
