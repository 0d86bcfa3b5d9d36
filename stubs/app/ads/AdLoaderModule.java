// Stand-in for the ads SDK's DI module; only what app/ads uses.
package app.ads;
public class AdLoaderModule implements Provider {
    private final Object[] inputs;
    public Object get() { return new AdLoader(inputs); }
    public AdLoaderModule(Object... in) { inputs = in; }
}
