package app.lock.ui2;

import android.util.Log;

import com.cyverel.doorlockscreen.PermissionScreen2;

// Load callbacks for the interstitial ad; stores the loaded ad and attaches
// the show callbacks to it.
public final class AdLoadCallback extends o2.b_2 {
    public final PermissionScreen2 permissionScreen;

    public AdLoadCallback(PermissionScreen2 screen) {
        this.permissionScreen = screen;
    }

    @Override
    public final void g(e2.j_2 err) {
        Log.i("ShareLogoImage", (String) err.c);
        // A failed load leaves no ad, so NextScreenClickListener opens settings directly.
        PermissionScreen2.interstitialAd = null;
    }

    @Override
    public final void k(Object ad) {
        PermissionScreen2.interstitialAd = (o2.a_2) ad;
        Log.i("ShareLogoImage", "onAdLoaded");
        // The show callbacks are attached as soon as the ad loads, before any click can show it.
        PermissionScreen2.interstitialAd.c(new AdDismissCallback(this));
    }
}
