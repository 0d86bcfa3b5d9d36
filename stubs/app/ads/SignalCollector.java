// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class SignalCollector implements Provider {
    public Object get() { return null; }
    public SignalCollector(Object a, Object b) {}
    public SignalCollector(Object... in) {}
}
