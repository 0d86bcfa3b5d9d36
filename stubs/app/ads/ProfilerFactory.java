// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class ProfilerFactory {
    public ProfilerFactory(Object a, Object b) {}
    public ProfilerFactory(Object a, Object b, Object c, int d) {}
}
