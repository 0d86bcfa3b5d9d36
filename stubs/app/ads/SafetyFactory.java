// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class SafetyFactory implements Provider {
    public Object get() { return null; }
    public SafetyFactory(Object a, Object b) {}
    public SafetyFactory(Object a, Object b, int c) {}
}
