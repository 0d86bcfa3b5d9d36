/*
 * Second onboarding step, for notification listener access. It observes the secure setting that
 * lists the enabled notification listeners. When that list contains this package name, it saves
 * "second_Perm2" and relaunches its own intent with ScreenNxt set. A ScreenNxt launch instead
 * shows the app name and icon, with a continue button handled by NextScreenClickListener. An
 * interstitial ad is requested only while the static interstitialAd field is null.
 */
package com.cyverel.doorlockscreen;

import android.app.TaskStackBuilder;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.lock.ui2.AdLoadCallback;
import app.lock.ui2.GetStartedClickListener;
import app.lock.ui2.NextScreenClickListener;

public class PermissionScreen2 extends AppCompatActivity {

    /**
     * Static, so it outlives any single instance of this screen. onCreate only starts a new load
     * while the field is null, and AdLoadCallback receives this activity.
     */
    public static InterstitialAd interstitialAd = null;
    public SharedPreferences prefs;
    public ContentResolver contentResolver;
    public final Uri notificationListenersUri = Settings.Secure.getUriFor("enabled_notification_listeners");
    /**
     * The Handler is created when the field is initialized on the main thread, so onChange is
     * delivered on the main thread.
     */
    public final ContentObserver listenerObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            Context context = PermissionScreen2.this;
            String enabledListeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
            String packageName = context.getPackageName();
            // If the setting is absent, the string is null and access counts as not granted.
            // Otherwise this is a plain substring test for the package name.
            boolean isAccessGranted = enabledListeners != null && enabledListeners.contains(packageName);
            if (isAccessGranted) {
                SharedPreferences.Editor prefsEditor = prefs.edit();
                prefsEditor.putBoolean("second_Perm2", true);
                prefsEditor.apply();

                Intent intent = getIntent();
                intent.putExtra("ScreenNxt", true);
                TaskStackBuilder.create(PermissionScreen2.this)
                        .addNextIntentWithParentStack(intent)
                        .startActivities();
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.permission_view2);

        if (interstitialAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new AdLoadCallback(this));
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // This branch returns before contentResolver is set and before the observer is
            // registered. onDestroy's null check therefore skips unregistering on this path.
            if (extras.getBoolean("ScreenNxt", false)) {
                TextView txtTitle = findViewById(R.id.titleTxt);
                TextView txtTip = findViewById(R.id.titleDes);
                ImageView imageView = findViewById(R.id.imageView);

                txtTitle.setText(getResources().getString(R.string.app_name));
                txtTip.setText("");
                imageView.setImageResource(R.mipmap.icon);

                final Button continueBtn = findViewById(R.id.getStartedBtn2);
                continueBtn.setText(getResources().getString(R.string.conti));
                continueBtn.setOnClickListener(new NextScreenClickListener(this));
                return;
            }
        }

        // prefs is set here, before the observer is registered below, so onChange always has it.
        prefs = getSharedPreferences("PermissionPreference", Context.MODE_PRIVATE);
        Button getStartedBtn = findViewById(R.id.getStartedBtn2);
        getStartedBtn.setOnClickListener(new GetStartedClickListener(this));
        contentResolver = getContentResolver();
        // With notifyForDescendants false, only changes to this exact settings URI are reported.
        contentResolver.registerContentObserver(notificationListenersUri, false, listenerObserver);
    }

    @Override
    public final void onDestroy() {
        // Unregisters the observer so it stops calling back into a destroyed screen.
        // contentResolver is null on the ScreenNxt path, where nothing was registered.
        if (contentResolver != null && listenerObserver != null) {
            contentResolver.unregisterContentObserver(listenerObserver);
        }
        super.onDestroy();
    }

}
