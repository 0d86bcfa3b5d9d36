/*
 * Runnable that replaces PermissionScreen1 with PermissionScreen2 using the slide animation; the
 * caller decides when it runs.
 */
package app.lock.ui2;

import android.content.Intent;

import com.cyverel.doorlockscreen.PermissionScreen1;
import com.cyverel.doorlockscreen.PermissionScreen2;
import com.cyverel.doorlockscreen.R;

// Moves from the first permission screen to the second one.
public final class OpenPermissionScreenTask implements Runnable {
    public final PermissionScreen1 permissionScreen;

    public OpenPermissionScreenTask(PermissionScreen1 permissionScreen) {
        this.permissionScreen = permissionScreen;
    }

    @Override
    public final void run() {
        permissionScreen.startActivity(new Intent(permissionScreen, PermissionScreen2.class));
        permissionScreen.overridePendingTransition(R.anim.screen_slide_in, R.anim.screen_slide_out);
        // finish removes the first screen from the back stack, so Back from the second screen does
        // not return to it.
        permissionScreen.finish();
    }
}
