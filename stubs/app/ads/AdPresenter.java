// Stand-in for the ads SDK's ad presenter, built by its factory from the factory's inputs.
package app.ads;
public final class AdPresenter {
    public final Object[] inputs;
    public AdPresenter(Object[] inputs) { this.inputs = inputs; }
}
