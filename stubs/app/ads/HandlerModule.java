// Stand-in for the ads SDK's DI module; only what app/ads uses.
package app.ads;
public class HandlerModule implements Provider {
    public Object get() { return null; }
    public HandlerModule(Object a, Object b) {}
    public HandlerModule(Object a, Object b, int c) {}
}
