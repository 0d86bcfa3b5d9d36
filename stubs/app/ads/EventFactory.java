// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class EventFactory implements Provider {
    public Object get() { return null; }
    public EventFactory(Object a, Object b, int c) {}
}
