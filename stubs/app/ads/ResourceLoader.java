// Stand-in for the ads SDK's loader; only what app/ads uses.
package app.ads;
public class ResourceLoader {
    public ResourceLoader(Object a, Object b) {}
}
