// Stand-in for the ads SDK's caching provider wrapper: one instance per wrapper.
package app.ads;
public final class SingletonProvider implements ValueProvider {
    private final Provider factory;
    private Object instance;
    private boolean built;
    private SingletonProvider(Provider factory) { this.factory = factory; }
    public static ValueProvider of(Provider factory) { return new SingletonProvider(factory); }
    @Override
    public synchronized Object get() {
        if (!built) { instance = factory.get(); built = true; }
        return instance;
    }
}
