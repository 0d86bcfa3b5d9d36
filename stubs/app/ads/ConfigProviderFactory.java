// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class ConfigProviderFactory implements Provider {
    private final Object source;
    public Object get() { return new TaskRunner(source); }
    public ConfigProviderFactory(Object a, int b) { source = a; }
}
