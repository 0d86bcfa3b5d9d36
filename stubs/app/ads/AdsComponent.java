// Stand-in for the ads SDK's base ads component; only what app/ads overrides.
package app.ads;
public abstract class AdsComponent {
    public abstract AdLoader getAdLoader();
    public abstract AdServiceHost getServiceHost();
    public abstract RequestComponent newRequestComponent(RequestKey key, RequestConfig config);
}
