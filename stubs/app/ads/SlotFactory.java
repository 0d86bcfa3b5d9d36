// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class SlotFactory implements Provider {
    public Object get() { return null; }
    public SlotFactory(Object a, Object b, int c) {}
}
