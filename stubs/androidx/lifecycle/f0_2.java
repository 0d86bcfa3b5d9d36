// Stand-in for the ads SDK's obfuscated future and executor helpers; only what app/ads uses.
package androidx.lifecycle;
import app.ads.AdFuture;
import app.ads.PresetProvider;
public final class f0_2 {
    public static PresetProvider j, m_3;
    public static AdFuture k(Object value) { return new AdFuture(value); }
    public static AdFuture m(Object future, Object mapper, Object executor) { return null; }
    public static AdFuture n(Object future, Object mapper, Object executor) { return null; }
    public static AdFuture o(Object future, long timeout, Object unit, Object scheduler) { return null; }
    public static AdFuture i(Object future, Object type, Object fallback, Object executor) { return null; }
}
