// Stand-in for the ads SDK's ad web-view component, built by its factory from the factory's inputs.
package app.ads;
public final class WebViewComponent {
    public final Object[] inputs;
    public WebViewComponent(Object[] inputs) { this.inputs = inputs; }
}
