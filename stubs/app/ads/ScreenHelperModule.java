// Stand-in for the ads SDK's DI module; only what app/ads uses.
package app.ads;
public class ScreenHelperModule implements Provider {
    public Object get() { return null; }
    public ScreenHelperModule(Object a, Object b, Object c, Object d) {}
}
