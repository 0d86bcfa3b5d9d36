// Stand-in for the ads SDK's DI helper; only what app/ads uses.
package app.ads;
public class SetupManager {
    public SetupManager(Object a, Object b, Object c, Object d, Object e, Object f, int g) {}
}
