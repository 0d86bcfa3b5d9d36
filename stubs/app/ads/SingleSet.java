// Stand-in for the ads SDK's loader set under another name; it is LoaderSet.
package app.ads;
public final class SingleSet extends LoaderSet {
    public SingleSet(Object entries) { super(entries); }
}
