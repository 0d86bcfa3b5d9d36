// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class LogBridge implements Provider {
    public Object get() { return null; }
    public LogBridge(Object a, Object b) {}
    public LogBridge(Object a, Object b, Object c, int d) {}
}
