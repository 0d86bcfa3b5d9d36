// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class LoggerFactory implements Provider {
    public Object get() { return null; }
    public LoggerFactory(Object a, Object b, Object c, Object d) {}
}
