// Stand-in for the ads SDK's shared default bindings; only what app/ads uses.
package signals;
import app.ads.Provider;
public class SignalDefaults {
    public static Provider instance;
}
