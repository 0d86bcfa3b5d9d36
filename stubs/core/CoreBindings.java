// Stand-in for the ads SDK's shared default bindings; only what app/ads uses.
package core;
import app.ads.SharedExecutor;
public class CoreBindings {
    public static SharedExecutor sharedExecutor;
}
