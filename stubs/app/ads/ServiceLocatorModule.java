// Stand-in for the ads SDK's DI module; only what app/ads uses.
package app.ads;
public class ServiceLocatorModule implements Provider {
    private final Object[] inputs;
    public Object get() { return new AdServiceHost(inputs); }
    public ServiceLocatorModule(Object a, Object b, int c) { inputs = new Object[] {a, b, c}; }
}
