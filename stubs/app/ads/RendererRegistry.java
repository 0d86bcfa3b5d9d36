// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class RendererRegistry implements Provider {
    public Object get() { return null; }
    public RendererRegistry(int a, Object b) {}
}
