// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class InterstitialFactory implements Provider {
    private final Object[] inputs;
    public Object get() { return new InterstitialComponent(inputs); }
    public InterstitialFactory(Object a, Object b, int c) { inputs = new Object[] {a, b, c}; }
    public InterstitialFactory(Object... in) { inputs = in; }
}
