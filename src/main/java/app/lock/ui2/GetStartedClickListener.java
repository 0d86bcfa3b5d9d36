/*
 * Click handler that starts the system notification-listener settings page from the hosting
 * PermissionScreen2 activity.
 */
package app.lock.ui2;

import android.content.Intent;
import android.view.View;

import com.cyverel.doorlockscreen.PermissionScreen2;

// Opens the system screen for granting notification-listener access.
public final class GetStartedClickListener implements View.OnClickListener {
    public final PermissionScreen2 permissionScreen;

    public GetStartedClickListener(PermissionScreen2 permissionScreen) {
        this.permissionScreen = permissionScreen;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        // No-history keeps the settings page out of the back stack once the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        permissionScreen.startActivity(intent);
    }
}
