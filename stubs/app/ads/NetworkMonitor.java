// Stand-in for the ads SDK's DI helper; only what app/ads uses.
package app.ads;
public class NetworkMonitor {
    public NetworkMonitor(Object a) {}
    public NetworkMonitor(Object a, Object b) {}
}
