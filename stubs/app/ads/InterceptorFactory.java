// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class InterceptorFactory implements Provider {
    public Object get() { return null; }
    public InterceptorFactory(Object a, Object b, int c) {}
}
