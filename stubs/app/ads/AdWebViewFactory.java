// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class AdWebViewFactory implements Provider {
    private final Object[] inputs;
    public Object get() { return new WebViewComponent(inputs); }
    public AdWebViewFactory(Object... in) { inputs = in; }
}
