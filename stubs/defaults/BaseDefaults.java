// Stand-in for the ads SDK's shared default bindings; only what app/ads uses.
package defaults;
import app.ads.Provider;
public class BaseDefaults {
    public static Provider provider;
}
