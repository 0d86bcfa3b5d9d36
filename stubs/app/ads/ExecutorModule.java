// Stand-in for the ads SDK's DI module; only what app/ads uses.
package app.ads;
public class ExecutorModule {
    public ExecutorModule(Object a, Object b) {}
    public ExecutorModule(Object a, Object b, Object c, int d) {}
}
