/*
 * Screen for setting a PIN. It shows a ViewPager backed by KeypadPagerAdapter, starting on page 1,
 * and sets Constant.isLockScreenMode to false, the opposite of what PinLockScreenActivity sets.
 */
package com.cyverel.doorlockscreen;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.lock.ui.KeypadPagerAdapter;

public class SetPinCodeActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepin);

        // Like the settings screen, it paints the navigation bar black only on API 21+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        }

        Constant.isLockScreenMode = false;

        KeypadPagerAdapter pagerAdapter = new KeypadPagerAdapter(SetPinCodeActivity.this);
        ViewPager viewPager = findViewById(R.id.myViewPager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(1);
    }

}
