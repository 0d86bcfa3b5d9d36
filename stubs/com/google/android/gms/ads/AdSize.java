// Stand-in for the ads SDK's AdSize (not served here), only what the app calls: BANNER is the standard
// 320x50 banner, getCurrentOrientationAnchoredAdaptiveBannerAdSize an anchored adaptive banner of that
// width in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(50, width * 15 / 100));
    }
}
