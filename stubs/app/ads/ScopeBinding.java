// Stand-in for the ads SDK's DI binding; only what app/ads uses.
package app.ads;
public class ScopeBinding {
    public ScopeBinding(Object a, Object b, int c) {}
}
