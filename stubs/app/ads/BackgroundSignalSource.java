// Stand-in for the ads SDK's signal source; only what app/ads uses.
package app.ads;
public class BackgroundSignalSource {
    public BackgroundSignalSource(Object a, Object b, Object c) {}
}
