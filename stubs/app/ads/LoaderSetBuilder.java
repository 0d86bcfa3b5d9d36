// Stand-in for the ads SDK's loader set builder; only what app/ads uses.
package app.ads;
public class LoaderSetBuilder {
    public void add(Object entry) {}
    public LoaderSet build() { return new LoaderSet(null); }
}
