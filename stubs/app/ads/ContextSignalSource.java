// Stand-in for the ads SDK's signal source; only what app/ads uses.
package app.ads;
public class ContextSignalSource {
    public ContextSignalSource(Object a, Object b, int c) {}
}
