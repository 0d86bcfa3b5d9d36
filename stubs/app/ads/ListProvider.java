// Stand-in for the ads SDK's loader set under another name; it is LoaderSet.
package app.ads;
public final class ListProvider extends LoaderSet {
    public ListProvider(Object entries) { super(entries); }
}
