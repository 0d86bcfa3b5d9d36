// Stand-in for the ads SDK's value type; only what app/ads uses.
package app.ads;
public class LogSink {
    public LogSink(Object a, Object b) {}
    public LogSink(Object a, Object b, Object c, int d) {}
}
