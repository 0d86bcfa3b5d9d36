// Stand-in for the ads SDK's provider; only what app/ads uses.
package app.ads;
public class AppInfoProvider {
    public AppInfoProvider(Object a) {}
}
