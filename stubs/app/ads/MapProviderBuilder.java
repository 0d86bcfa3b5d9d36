// Stand-in for the ads SDK's provider map builder under its third name; it is ProviderMapBuilder.
package app.ads;
public final class MapProviderBuilder extends ProviderMapBuilder {
    public MapProviderBuilder(int size) { super(size); }
    @Override
    public MapProvider build() { return new MapProvider(); }
}
