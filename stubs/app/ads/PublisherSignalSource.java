// Stand-in for the ads SDK's signal source; only what app/ads uses.
package app.ads;
public class PublisherSignalSource implements Provider {
    public Object get() { return null; }
    public PublisherSignalSource(Object a, Object b, int c) {}
}
