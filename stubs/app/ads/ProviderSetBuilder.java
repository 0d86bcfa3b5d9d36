// Stand-in for the ads SDK's provider set builder; only what app/ads uses.
package app.ads;
public class ProviderSetBuilder {
    public ProviderSetBuilder(int providers, int collections) {}
    public void add(Object provider) {}
    public ProviderSet build() { return new ProviderSet(null, null); }
}
