// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class ResolverFactory {
    public ResolverFactory(Object a, Object b, Object c, Object d, int e) {}
}
