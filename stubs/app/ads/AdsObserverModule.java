// Stand-in for the ads SDK's DI module; only what app/ads uses.
package app.ads;
public class AdsObserverModule implements Provider {
    public Object get() { return null; }
    public AdsObserverModule(Object a, Object b, int c) {}
}
