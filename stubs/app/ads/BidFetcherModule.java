// Stand-in for the ads SDK's DI module; only what app/ads uses.
package app.ads;
public class BidFetcherModule implements Provider {
    public Object get() { return null; }
    public BidFetcherModule(Object a, int b) {}
}
