// Stand-in for the ads SDK's DI factory; only what app/ads uses.
package app.ads;
public class PackageFactory {
    public PackageFactory(Object a, Object b, Object c) {}
}
