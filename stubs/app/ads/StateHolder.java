// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class StateHolder implements Provider {
    public Object get() { return null; }
    public StateHolder(Object a, Object b) {}
    public StateHolder(Object a, Object b, Object c, int d) {}
}
