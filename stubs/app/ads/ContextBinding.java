// Stand-in for the ads SDK's DI binding; only what app/ads uses.
package app.ads;
public class ContextBinding {
    public ContextBinding(Object a, Object b) {}
}
