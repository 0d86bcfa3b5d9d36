// Stand-in for the ads SDK's signal; only what app/ads uses.
package app.ads;
public class NetworkSettingsSignal {
    public NetworkSettingsSignal(int a, Object b) {}
}
