// Stand-in for the ads SDK's loader set builder under another name; it is LoaderSetBuilder.
package app.ads;
public final class SingleSetBuilder extends LoaderSetBuilder {
    @Override
    public SingleSet build() { return new SingleSet(null); }
}
