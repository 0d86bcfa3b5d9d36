// Stand-in for the ads SDK's DI helper; only what app/ads uses.
package app.ads;
public class LoaderOptions {
    public LoaderOptions(Object a, Object b, Object c, Object d) {}
}
