// Stand-in for the ads SDK's DI module; only what app/ads uses.
package app.ads;
public class NetworkSettingsModule implements Provider {
    public Object get() { return null; }
    public NetworkSettingsModule(Object a, Object b, Object c) {}
}
