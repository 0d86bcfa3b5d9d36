// Stand-in for the ads SDK's renderer; only what app/ads uses.
package app.ads;
public class RtbInterstitialRenderer {
    public RtbInterstitialRenderer(Object a, Object b, Object c, Object d) {}
}
