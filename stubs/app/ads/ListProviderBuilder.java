// Stand-in for the ads SDK's loader set builder under another name; it is LoaderSetBuilder.
package app.ads;
public final class ListProviderBuilder extends LoaderSetBuilder {
    @Override
    public ListProvider build() { return new ListProvider(null); }
}
