// Stand-in for the ads SDK's ad-info source interface; only what app/ads uses.
package app.ads;
public interface AdInfoSource {
    AdFuture fetchInfo();
    int getType();
}
