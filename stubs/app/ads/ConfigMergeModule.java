// Stand-in for the ads SDK's DI module; only what app/ads uses.
package app.ads;
public class ConfigMergeModule implements Provider {
    public Object get() { return null; }
    public ConfigMergeModule(Object a, Object b) {}
    public ConfigMergeModule(Object a, Object b, int c) {}
}
