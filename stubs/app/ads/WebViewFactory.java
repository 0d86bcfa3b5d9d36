// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class WebViewFactory implements Provider {
    public Object get() { return null; }
    public WebViewFactory(Object a, int b) {}
    public WebViewFactory(Object a, Object b, Object c, int d) {}
}
