// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class SignalAdapter implements Provider {
    public Object get() { return null; }
    public SignalAdapter(Object a, Object b) {}
    public SignalAdapter(Object a, Object b, int c) {}
}
