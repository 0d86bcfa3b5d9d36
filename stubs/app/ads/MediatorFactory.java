// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class MediatorFactory implements Provider {
    public Object get() { return null; }
    public MediatorFactory(Object a, Object b, int c) {}
}
