// Stand-in for the ads SDK's setting setter; only what app/ads uses.
package app.ads;
public class ConsentConfigSetting {
    public ConsentConfigSetting(Object a, int b) {}
}
