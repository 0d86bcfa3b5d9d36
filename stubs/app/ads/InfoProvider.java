// Stand-in for the ads SDK's provider; only what app/ads uses.
package app.ads;
public class InfoProvider implements Provider {
    public Object get() { return null; }
    public InfoProvider(Object a, Object b) {}
    public InfoProvider(Object a, Object b, int c) {}
}
