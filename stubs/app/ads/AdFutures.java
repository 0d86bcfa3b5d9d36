// Stand-in for the ads SDK's obfuscated futures helper; only what app/ads uses.
package app.ads;
public final class AdFutures {
    public static AdFuture immediateFuture(Object value) { return new AdFuture(value); }
    public static AdFuture transform(Object future, Object mapper, Object executor) { return null; }
    public static AdFuture transformAsync(Object future, Object mapper, Object executor) { return null; }
    public static AdFuture withTimeout(Object future, long timeout, Object unit, Object scheduler) { return null; }
    public static AdFuture catching(Object future, Object type, Object fallback, Object executor) { return null; }
}
