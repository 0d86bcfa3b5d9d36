// Stand-in for the ads SDK's DI module; only what app/ads uses.
package app.ads;
public class NpaSettingModule {
    public NpaSettingModule(Object a, int b) {}
}
