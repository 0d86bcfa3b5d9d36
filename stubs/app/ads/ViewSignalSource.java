// Stand-in for the ads SDK's signal source; only what app/ads uses.
package app.ads;
public class ViewSignalSource {
    public ViewSignalSource(Object a, int b) {}
}
