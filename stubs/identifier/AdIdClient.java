// Stand-in for the ads SDK's advertising-id client; only what app/ads uses.
package identifier;
import async.AsyncResult;
public final class AdIdClient {
    public AdIdClient(Object context) {}
    public AsyncResult requestInfo() { return null; }
}
