// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class AssemblerFactory {
    public AssemblerFactory(Object a, Object b, Object c, Object d, Object e, Object f, Object g, int h) {}
}
