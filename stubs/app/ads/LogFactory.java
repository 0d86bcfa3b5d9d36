// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class LogFactory implements Provider {
    public Object get() { return null; }
    public LogFactory(int a, Object b) {}
}
