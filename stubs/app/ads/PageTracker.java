// Stand-in for the ads SDK's DI helper; only what app/ads uses.
package app.ads;
public class PageTracker {
    public PageTracker(Object a, Object b) {}
}
