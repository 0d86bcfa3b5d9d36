// Stand-in for the ads SDK's DI module; only what app/ads uses.
package app.ads;
public class LockModule implements Provider {
    public Object get() { return null; }
    public LockModule(Object a, int b) {}
}
