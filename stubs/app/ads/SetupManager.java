// Stand-in for the ads SDK's value type; only what app/ads uses.
package app.ads;
public class SetupManager {
    public SetupManager(Object a, Object b, Object c, Object d, Object e, Object f, int g) {}
}
