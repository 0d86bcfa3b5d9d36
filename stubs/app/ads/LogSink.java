// Stand-in for the ads SDK's DI helper; only what app/ads uses.
package app.ads;
public class LogSink {
    public LogSink(Object a, Object b) {}
    public LogSink(Object a, Object b, Object c, int d) {}
}
