// Stand-in for the ads SDK's loader; only what app/ads uses.
package app.ads;
public class FontLoader {
    public FontLoader(int a, Object b) {}
}
