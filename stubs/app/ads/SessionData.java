// Stand-in for the ads SDK's session data, built by its factory from the factory's inputs.
package app.ads;
public final class SessionData {
    public final Object[] inputs;
    public SessionData(Object[] inputs) { this.inputs = inputs; }
}
