/*
 * Reacts to the full-screen lifecycle of the interstitial held in
 * PermissionScreen2.interstitialAd, reaching the screen through the AdLoadCallback that created
 * it. The static ad reference is cleared as soon as the ad shows, so the same ad is not shown
 * twice; dismissal then slides into LockSettingPreference.
 */
package app.lock.ui2;

import android.content.Intent;
import android.util.Log;

import com.cyverel.doorlockscreen.LockSettingPreference;
import com.cyverel.doorlockscreen.PermissionScreen2;
import com.cyverel.doorlockscreen.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Callbacks for showing the interstitial ad; opens the settings screen once
// the ad is dismissed.
public final class AdDismissCallback extends FullScreenContentCallback {

    public final AdLoadCallback loadCallbackOwner;

    public AdDismissCallback(AdLoadCallback owner) {
        this.loadCallbackOwner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        // The screen is taken from the owning load callback, since this callback holds no context
        // of its own.
        Intent intent = new Intent(loadCallbackOwner.permissionScreen, LockSettingPreference.class);
        loadCallbackOwner.permissionScreen.startActivity(intent);
        loadCallbackOwner.permissionScreen.overridePendingTransition(R.anim.screen_slide_in, R.anim.screen_slide_out);
        PermissionScreen2.interstitialAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show only logs: the stored ad stays in place and no screen is opened.
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        PermissionScreen2.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
