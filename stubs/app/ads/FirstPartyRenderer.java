// Stand-in for the ads SDK's renderer; only what app/ads uses.
package app.ads;
public class FirstPartyRenderer {
    public FirstPartyRenderer(Object a, Object b, Object c, Object d, Object e, Object f, Object g, int h) {}
}
