// Stand-in for the ads SDK's AdSize (not served here), under the names the app calls: j is the
// standard 320x50 banner, a(context, width) an anchored adaptive banner of that width in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize j = new AdSize(320, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize a(Context context, int width) {
        return new AdSize(width, Math.max(50, width * 15 / 100));
    }
}
