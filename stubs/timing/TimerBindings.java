// Stand-in for the ads SDK's shared default bindings; only what app/ads uses.
package timing;
import app.ads.Provider;
public class TimerBindings {
    public static Provider timerFactory;
}
