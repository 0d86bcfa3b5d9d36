// Stand-in for the ads SDK's signal source; only what app/ads uses.
package app.ads;
public class AppSignalSource {
    public AppSignalSource(Object... in) {}
}
