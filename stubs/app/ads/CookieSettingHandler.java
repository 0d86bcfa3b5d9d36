// Stand-in for the ads SDK's setting handler; only what app/ads uses.
package app.ads;
public class CookieSettingHandler {
    public CookieSettingHandler(Object a, int b) {}
}
