// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class RendererFactory implements Provider {
    public Object get() { return null; }
    public static Provider instance;
    public RendererFactory(Object... in) {}
}
