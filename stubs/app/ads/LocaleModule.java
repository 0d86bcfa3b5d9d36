// Stand-in for the ads SDK's DI module; only what app/ads uses.
package app.ads;
public class LocaleModule implements Provider {
    public Object get() { return null; }
    public LocaleModule(int a, Object b) {}
}
