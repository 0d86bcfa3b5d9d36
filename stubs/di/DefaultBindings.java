// Stand-in for the ads SDK's shared default bindings; only what app/ads uses.
package di;
import app.ads.Provider;
public class DefaultBindings {
    public static Provider executorFactory;
    public static Object requestQueue;
}
