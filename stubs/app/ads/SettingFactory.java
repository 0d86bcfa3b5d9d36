// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class SettingFactory {
    public SettingFactory(int a, Object b) {}
}
