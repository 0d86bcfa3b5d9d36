// Stand-in for the ads SDK's name-keyed map of providers; only what app/ads uses.
package app.ads;
public class ProviderMap {
    public static int initMarker, sizeHint;
}
