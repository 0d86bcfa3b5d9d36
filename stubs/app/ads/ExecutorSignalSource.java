// Stand-in for the ads SDK's signal source; only what app/ads uses.
package app.ads;
public class ExecutorSignalSource {
    public ExecutorSignalSource(Object a, Object b, Object c, int d) {}
}
