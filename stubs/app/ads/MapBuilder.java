// Stand-in for the ads SDK's provider map builder under its second name; it is ProviderMapBuilder.
package app.ads;
public final class MapBuilder extends ProviderMapBuilder {
    public MapBuilder(int size) { super(size); }
}
