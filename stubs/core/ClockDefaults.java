// Stand-in for the ads SDK's shared default bindings; only what app/ads uses.
package core;
import app.ads.Provider;
public class ClockDefaults {
    public static Provider instance;
}
