// Stand-in for the ads SDK's signal source; only what app/ads uses.
package app.ads;
public class DeviceSignalSource {
    public DeviceSignalSource(Object a, Object b, Object c, Object d, int e) {}
}
