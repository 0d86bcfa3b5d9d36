// Stand-in for the ads SDK's ad loader, built by its factory from the factory's inputs.
package app.ads;
public final class AdLoader {
    public final Object[] inputs;
    public AdLoader(Object[] inputs) { this.inputs = inputs; }
}
