// Stand-in for the ads SDK's pending signal result; it is an AdFuture.
package app.ads;
public final class PendingResult extends AdFuture {
    public PendingResult(Object value) { super(value); }
}
