// Stand-in for the ads SDK's DI helper; only what app/ads uses.
package app.ads;
public class SensorWatcher {
    public SensorWatcher(int a, Object b) {}
}
