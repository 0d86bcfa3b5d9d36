// Stand-in for the ads SDK's setting handler; only what app/ads uses.
package app.ads;
public class AdResponseHandler {
    public AdResponseHandler(int a, Object b) {}
}
