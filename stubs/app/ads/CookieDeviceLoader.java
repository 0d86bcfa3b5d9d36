// Stand-in for the ads SDK's loader; only what app/ads uses.
package app.ads;
public class CookieDeviceLoader {
    public CookieDeviceLoader(Object a, Object b) {}
}
