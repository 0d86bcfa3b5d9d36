/*
 * A four-digit PIN keypad that either sets a new PIN or checks one, as Constant.isLockScreenMode
 * selects. initViews inflates and styles the keys and attaches a click listener to each. The zero
 * key's listener raises digitCount and then calls handleKeyInput, which fills the next slot. On
 * the fourth digit it runs the two-step set-and-confirm flow or compares against the PIN stored
 * under "_PinCode" in the default SharedPreferences. clearPasscode is the shared reset, run at
 * once or 350 ms later through handler.
 */
package app.lock.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyverel.doorlockscreen.Constant;
import com.cyverel.doorlockscreen.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.lock.ui2.BatteryTipsClickListener;
import app.lock.ui2.PasswordSettingClickListener;
import app.lock.ui2.PinEntryListener;
import app.lock.ui2.PinLockClickListener;
import app.lock.ui2.PinSettingClickListener;
import app.lock.ui2.SoundToggleClickListener;
import app.lock.ui2.DeveloperLinkClickListener;
import app.lock.ui2.PrivacyPolicyClickListener;
import app.lock.ui2.ShareAppClickListener;
import app.lock.ui2.ActionClickListener;
import app.lock.ui2.LockToggleClickListener;

public final class PinKeypadView extends RelativeLayout {

    /**
     * A new Handler is made for each delayed reset. Only the latest one is targeted by
     * removeCallbacks when the confirmed PIN is saved.
     */
    public Handler handler;
    public EditText digit1;
    public EditText digit2;
    public EditText digit3;
    public EditText digit4;
    public TextView passcodeText;

    /**
     * One shared Runnable instance, so a reset already posted can be cancelled by identity.
     */
    public Runnable resetTask = this::clearPasscode;

    // Key listeners advance this count before passing the key in.
    public int digitCount = 0;

    /**
     * Shown in passcodeText at the next clearPasscode. It is null until the first setup step, and
     * until then the label is left unchanged.
     */
    public String statusMessage;
    /**
     * The first entry of a new PIN, held until the confirmation entry is compared with it.
     */
    public String pendingPasscode;
    /**
     * The setup step: 0 waits for the first entry and 1 for the confirmation. A mismatch sets it
     * back to 0.
     */
    public int entryStage = 0;

    public Context context;
    /**
     * Receives onPinAccepted in lock mode; only the two-argument constructor sets it.
     */
    public PinEntryListener lockScreen;

    /**
     * Set by the load callback in setup mode. It stays null until an ad loads, and again after a
     * failed load.
     */
    public InterstitialAd interstitialAd;

    /**
     * Shows the pending status text, empties every slot, turns each back to the off background and
     * zeroes the count, so the next digit goes to slot 1.
     */
    public final void clearPasscode() {
        if (statusMessage != null)
            passcodeText.setText(statusMessage);

        digit1.setText("");
        digit1.setBackgroundResource(R.drawable.pin_step_off);

        digit2.setText("");
        digit2.setBackgroundResource(R.drawable.pin_step_off);

        digit3.setText("");
        digit3.setBackgroundResource(R.drawable.pin_step_off);

        digit4.setText("");
        digit4.setBackgroundResource(R.drawable.pin_step_off);

        digitCount = 0;
    }

    @SuppressLint("SetTextI18n") public final void handleKeyInput(int key) {

        // Key -2 empties the slot text but leaves the backgrounds as they are, and zeroes the
        // count. It then reaches the entry switch with a count of 0 and returns at the default
        // case.
        if (key == -2) {
            digit1.setText("");
            digit2.setText("");
            digit3.setText("");
            digit4.setText("");
            digitCount = 0;
        }

        if (key == -1) {

            // The first decrement undoes the caller's advance, so the switch clears the last
            // filled slot. For example, with two digits shown the count goes 2→3 before the call
            // and back to 2 here, slot 2 clears, and the second decrement leaves 1.
            digitCount--;

            switch (digitCount) {
                case 1:
                    digit1.setText("");
                    digit1.setBackgroundResource(R.drawable.pin_step_off);
                    break;
                case 2:
                    digit2.setText("");
                    digit2.setBackgroundResource(R.drawable.pin_step_off);
                    break;
                case 3:
                    digit3.setText("");
                    digit3.setBackgroundResource(R.drawable.pin_step_off);
                    break;
                case 4:
                    digit4.setText("");
                    digit4.setBackgroundResource(R.drawable.pin_step_off);
                    break;
                // With nothing shown the count is 0 here, and returning skips the second
                // decrement, so it stays 0.
                default:
                    return;
            }

            digitCount--;
        } else {

            // digitCount already names the slot to fill. A count above 4 falls to the default
            // case, which returns without changing any slot.
            switch (digitCount) {
                case 1:
                    digit1.setText("" + key);
                    digit1.setBackgroundResource(R.drawable.pin_step_on);
                    break;
                case 2:
                    digit2.setText("" + key);
                    digit2.setBackgroundResource(R.drawable.pin_step_on);
                    break;
                case 3:
                    digit3.setText("" + key);
                    digit3.setBackgroundResource(R.drawable.pin_step_on);
                    break;
                case 4:
                    digit4.setText("" + key);
                    digit4.setBackgroundResource(R.drawable.pin_step_on);

                    // Joins the four slot texts in order; for example, keys 1, 9, 0, 5 give
                    // "1905".
                    String passcode = digit1.getText().toString() + digit2.getText().toString() + digit3.getText().toString() + digit4.getText().toString();

                    if (!Constant.isLockScreenMode) {
                        switch (entryStage) {
                            case 0:
                                // Stage 0 keeps the first entry and clears the slots after 350 ms,
                                // so the fourth digit stays visible briefly and the prompt then
                                // changes.
                                pendingPasscode = passcode;
                                statusMessage = "Enter Passcode Again";
                                handler = new Handler();
                                handler.postDelayed(resetTask, 350);
                                entryStage++;
                                break;

                            case 1:
                                if (pendingPasscode.equals(passcode)) {

                                    // The two entries match, so the PIN is written with apply()
                                    // under "_PinCode", the key that lock mode reads back.
                                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString("_PinCode", passcode);
                                    editor.apply();

                                    ((Activity) context).setResult(Activity.RESULT_OK);
                                    // Cancels any reset still queued before the Activity finishes.
                                    // context must be an Activity here because of the casts.
                                    if (handler != null)
                                        handler.removeCallbacks(resetTask);

                                    ((Activity) context).finish();
                                    // The ad is shown after finish() is requested, and only if one
                                    // has loaded by this point.
                                    if (interstitialAd != null)
                                        interstitialAd.show((Activity) context);

                                } else {
                                    // On a mismatch, setup restarts from stage 0, and the error
                                    // text appears when the delayed reset runs.
                                    statusMessage = "Wrong passcode try again";
                                    handler = new Handler();
                                    handler.postDelayed(resetTask, 350);
                                    entryStage = 0;
                                }
                                break;
                        }
                    } else {

                        // In lock mode the entry is compared with the stored PIN, and "1234" is
                        // used when none has been saved.
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

                        // A wrong PIN clears at once, with no delay.
                        if (passcode.equals(sharedPreferences.getString("_PinCode", "1234")))
                            lockScreen.onPinAccepted();
                        else
                            clearPasscode();

                    }

                    break;
                default:
                    return;
            }

        }
    }

    /**
     * The constructors call this after storing context, which it needs for the font asset and the
     * ad load.
     */
    @SuppressLint("CommitPrefEdits") public final void initViews() {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        addView(inflater.inflate(R.layout.twelve_key_entry, null));

        passcodeText = findViewById(R.id.tv_passcode);

        digit1 = findViewById(R.id.password01);
        digit2 = findViewById(R.id.password02);
        digit3 = findViewById(R.id.password03);
        digit4 = findViewById(R.id.password04);

        TextView one = findViewById(R.id.one);
        TextView two = findViewById(R.id.two);

        TextView three = findViewById(R.id.three);
        TextView four = findViewById(R.id.four);

        TextView five = findViewById(R.id.five);
        TextView six = findViewById(R.id.six);

        TextView seven = findViewById(R.id.seven);
        TextView eight = findViewById(R.id.eight);

        TextView nine = findViewById(R.id.nine);

        TextView zero = findViewById(R.id.zero);

        TextView cancel = findViewById(R.id.cancel);

        TextView tvPassCode = findViewById(R.id.tv_passcode);

        // Every digit key gets this font at size 35, and the cancel key and the label get it at
        // size 20.
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "HelveticaNeue-Thin.otf");

        one.setTextSize(35.0F);
        one.setTypeface(myTypeface);

        two.setTypeface(myTypeface);
        two.setTextSize(35.0F);

        three.setTypeface(myTypeface);
        three.setTextSize(35.0F);

        four.setTypeface(myTypeface);
        four.setTextSize(35.0F);

        five.setTypeface(myTypeface);
        five.setTextSize(35.0F);

        six.setTypeface(myTypeface);
        six.setTextSize(35.0F);

        seven.setTypeface(myTypeface);
        seven.setTextSize(35.0F);

        eight.setTypeface(myTypeface);
        eight.setTextSize(35.0F);

        nine.setTypeface(myTypeface);
        nine.setTextSize(35.0F);

        zero.setTypeface(myTypeface);
        zero.setTextSize(35.0F);

        cancel.setTypeface(myTypeface);
        cancel.setTextSize(20.0F);

        tvPassCode.setTypeface(myTypeface);
        tvPassCode.setTextSize(20.0F);

        one.setOnClickListener(new BatteryTipsClickListener(this, 1));

        two.setOnClickListener(new PinLockClickListener(this, 1));

        three.setOnClickListener(new SoundToggleClickListener(this, 1));

        four.setOnClickListener(new PinSettingClickListener(this, 1));

        five.setOnClickListener(new PasswordSettingClickListener(this, 1));

        six.setOnClickListener(new ShareAppClickListener(this, 1));

        seven.setOnClickListener(new DeveloperLinkClickListener(this, 1));

        eight.setOnClickListener(new PrivacyPolicyClickListener(this, 1));

        nine.setOnClickListener(new ActionClickListener(1, this));

        zero.setOnClickListener(new ZeroKeyListener(this));

        cancel.setOnClickListener(new LockToggleClickListener(this, 1));

        // The interstitial is requested only in setup mode, where it is shown after a new PIN is
        // saved.
        if (!Constant.isLockScreenMode) {
            InterstitialAd.load(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override public void onAdLoaded(InterstitialAd ad) {
                            interstitialAd = ad;
                        }

                        @Override public void onAdFailedToLoad(LoadAdError error) {
                            interstitialAd = null;
                        }
                    }
            );
        }

    }

    public PinKeypadView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public PinKeypadView(Context context, PinEntryListener pinLockScreen) {
        super(context);
        this.context = context;
        this.lockScreen = pinLockScreen;
        initViews();
    }
}
