// Stand-in for the ads SDK's DI module; only what app/ads uses.
package app.ads;
public class ScopeModule {
    public ScopeModule(Object a, Object b, int c) {}
}
