// Stand-in for the ads SDK's single-entry loader set; only what app/ads uses.
package app.ads;
public class LoaderSet {
    public LoaderSet(Object entries) {}
}
