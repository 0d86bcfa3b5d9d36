// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class AdFactory implements Provider {
    public Object get() { return null; }
    public AdFactory(Object... in) {}
}
