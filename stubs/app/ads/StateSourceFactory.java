// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class StateSourceFactory implements Provider {
    public Object get() { return null; }
    public StateSourceFactory(Object a, Object b, int c) {}
}
