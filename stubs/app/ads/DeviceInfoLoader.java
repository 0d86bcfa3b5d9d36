// Stand-in for the ads SDK's loader; only what app/ads uses.
package app.ads;
public class DeviceInfoLoader {
    public DeviceInfoLoader(Object a, Object b) {}
}
