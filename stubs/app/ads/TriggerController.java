// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class TriggerController implements Provider {
    private final Object[] inputs;
    public Object get() { return new AdLoader(inputs); }
    public TriggerController(Object... in) { inputs = in; }
}
