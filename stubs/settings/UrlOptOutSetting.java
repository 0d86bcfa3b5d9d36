// Stand-in for the ads SDK's setting setter; only what app/ads uses.
package settings;
import app.ads.Provider;
public class UrlOptOutSetting implements Provider {
    public Object get() { return null; }
    public UrlOptOutSetting(int a, Object b) {}
}
