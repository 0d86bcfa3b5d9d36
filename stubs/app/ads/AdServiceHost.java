// Stand-in for the ads SDK's ad service host, built by its factory from the factory's inputs.
package app.ads;
public final class AdServiceHost {
    public final Object[] inputs;
    public AdServiceHost(Object[] inputs) { this.inputs = inputs; }
}
