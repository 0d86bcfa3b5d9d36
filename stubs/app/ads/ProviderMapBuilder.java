// Stand-in for the ads SDK's provider map builder; only what app/ads uses.
package app.ads;
public class ProviderMapBuilder {
    public ProviderMapBuilder(int size) {}
    public void put(Object key, Object provider) {}
    public ProviderMap build() { return new ProviderMap(); }
}
