// Stand-in for the ads SDK's base app component; only what app/ads overrides.
package app.ads;
public abstract class ComponentBase {
    public abstract AppSettings appSettings();
    public abstract RequestComponent newRequestComponent(AdRequestParams params, AdRequestModule module);
    public abstract WebViewComponent adWebView();
    public abstract InterstitialComponent interstitial();
    public abstract StoreData storeData();
    public abstract SessionData sessionData();
}
