// Stand-in for the ads SDK's shared default bindings; only what app/ads uses.
package app.ads;
public class RendererDefaults {
    public static Provider instance;
    public static Provider provider;
}
