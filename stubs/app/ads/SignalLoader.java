// Stand-in for the ads SDK's loader; only what app/ads uses.
package app.ads;
public class SignalLoader {
    public SignalLoader(Object a, Object b, Object c, Object d, Object e, Object f, Object g, int h) {}
}
