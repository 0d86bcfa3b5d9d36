// Stand-in for the ads SDK's shared advertising-id client; only what app/ads uses.
package app.ads;
import async.AsyncResult;
public final class SharedAdIdClient {
    public static final Object lock = new Object();
    public static AsyncResult pendingInfo;
    public static void initialize(Object context, boolean force) {}
}
