// Stand-in for the ads SDK's DI helper; only what app/ads uses.
package app.ads;
public class LifecycleSignalCollector {
    public LifecycleSignalCollector(Object... in) {}
}
