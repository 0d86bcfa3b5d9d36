// Stand-in for the ads SDK's DI module; only what app/ads uses.
package app.ads;
public class SdkSettingsModule implements Provider {
    public Object get() { return null; }
    public SdkSettingsModule(Object a, Object b) {}
    public SdkSettingsModule(Object a, Object b, Object c, int d) {}
}
