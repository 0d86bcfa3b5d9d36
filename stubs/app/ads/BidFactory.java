// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class BidFactory implements Provider {
    public Object get() { return null; }
    public BidFactory(Object a, Object b, Object c, int d) {}
}
