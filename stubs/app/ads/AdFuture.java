// Stand-in for the ads SDK's ad-info future; only the members app/ads calls, and the value an immediate future holds.
package app.ads;
public class AdFuture {
    public final Object value;
    public AdFuture(Object value) { this.value = value; }
}
