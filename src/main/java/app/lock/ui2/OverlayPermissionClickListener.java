/*
 * On API 23 (M) and above, builds the overlay permission intent addressed to this app's own
 * package and starts it; on older versions the click does nothing.
 */
package app.lock.ui2;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.cyverel.doorlockscreen.PermissionScreen1;

// Opens the system screen for granting the overlay permission.
public final class OverlayPermissionClickListener implements View.OnClickListener {
    public final PermissionScreen1 permissionScreen;

    public OverlayPermissionClickListener(PermissionScreen1 permissionScreen) {
        this.permissionScreen = permissionScreen;
    }

    @Override
    public final void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(
                    "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                    Uri.parse("package:" + permissionScreen.getPackageName()));
            // NEW_TASK launches the settings page in its own task, and NO_HISTORY keeps it off the
            // stack once the user leaves it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            permissionScreen.startActivity(intent);
        }
    }
}
