// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class ViewModelFactory implements Provider {
    private final Object[] inputs;
    public Object get() { return new AdPresenter(inputs); }
    public ViewModelFactory(Object a, Object b, int c) { inputs = new Object[] {a, b, c}; }
}
