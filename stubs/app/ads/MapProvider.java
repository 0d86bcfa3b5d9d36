// Stand-in for the ads SDK's provider map under its second name; it is ProviderMap.
package app.ads;
public final class MapProvider extends ProviderMap {
    public static int defaultCapacity;
}
