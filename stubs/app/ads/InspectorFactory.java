// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class InspectorFactory implements Provider {
    public Object get() { return null; }
    public InspectorFactory(Object a, Object b) {}
}
