/*
 * Receives the result of an interstitial load and keeps it in the static
 * PermissionScreen2.interstitialAd, which NextScreenClickListener reads. A failure stores null, so
 * that listener falls back to opening the settings screen directly.
 */
package app.lock.ui2;

import android.util.Log;

import com.cyverel.doorlockscreen.PermissionScreen2;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

// Load callbacks for the interstitial ad; stores the loaded ad and attaches
// the show callbacks to it.
public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final PermissionScreen2 permissionScreen;

    public AdLoadCallback(PermissionScreen2 screen) {
        this.permissionScreen = screen;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError err) {
        Log.i("ShareLogoImage", err.getMessage());
        PermissionScreen2.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        PermissionScreen2.interstitialAd = ad;
        Log.i("ShareLogoImage", "onAdLoaded");
        // The show callback is attached right after storing and is given this, so it can reach the
        // permission screen.
        PermissionScreen2.interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this));
    }
}
