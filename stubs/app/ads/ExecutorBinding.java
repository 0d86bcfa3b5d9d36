// Stand-in for the ads SDK's DI binding; only what app/ads uses.
package app.ads;
public class ExecutorBinding {
    public ExecutorBinding(Object a, Object b, Object c, int d) {}
}
