// Stand-in for the ads SDK's obfuscated shared providers; only what app/ads uses.
package androidx.activity;
import app.ads.Provider;
public final class n_2 {
    public static Provider l, m;
}
