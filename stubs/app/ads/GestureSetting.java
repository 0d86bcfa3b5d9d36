// Stand-in for the ads SDK's setting setter; only what app/ads uses.
package app.ads;
public class GestureSetting {
    public GestureSetting(int a, Object b) {}
}
