// Stand-in for the ads SDK's signal source; only what app/ads uses.
package app.ads;
public class ClockSignalSource {
    public ClockSignalSource(Object a, Object b, Object c, Object d, int e) {}
}
