// Stand-in for the ads SDK's interstitial component, built by its factory from the factory's inputs.
package app.ads;
public final class InterstitialComponent {
    public final Object[] inputs;
    public InterstitialComponent(Object[] inputs) { this.inputs = inputs; }
}
