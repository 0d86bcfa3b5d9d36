/*
 * Leaves the second permission screen. If AdLoadCallback has stored an interstitial, it is shown,
 * and AdDismissCallback opens the settings screen on dismissal. Otherwise the settings screen is
 * opened here with the slide animation. In both cases the permission screen finishes right after.
 */
package app.lock.ui2;

import android.content.Intent;
import android.view.View;

import com.cyverel.doorlockscreen.LockSettingPreference;
import com.cyverel.doorlockscreen.PermissionScreen2;
import com.cyverel.doorlockscreen.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;

// Shows the loaded interstitial ad, or opens the settings screen when no ad
// is loaded, then finishes the permission screen.
public final class NextScreenClickListener implements View.OnClickListener {
    public final PermissionScreen2 permissionScreen;

    public NextScreenClickListener(PermissionScreen2 permissionScreen) {
        this.permissionScreen = permissionScreen;
    }

    @Override
    public final void onClick(View v) {
        // The static field is read once into a local, so the null check and show use the same
        // reference.
        InterstitialAd interstitialAd = PermissionScreen2.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(permissionScreen);
        } else {
            Intent intent = new Intent(permissionScreen, LockSettingPreference.class);
            permissionScreen.startActivity(intent);
            permissionScreen.overridePendingTransition(R.anim.screen_slide_in, R.anim.screen_slide_out);
        }
        permissionScreen.finish();
    }
}
