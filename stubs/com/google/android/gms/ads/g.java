// Stand-in for the ad service's interstitial ad: no network; a request is reported loaded just
// after the call returns, and showing it closes it at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class g {

    /** The ad itself. */
    public final Ad a = new Ad();
    private a_2 listener;

    public g(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String unitId) {
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void a(c_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> a.loaded = true);
    }

    public final class Ad {

        boolean loaded;

        /** Whether an ad is loaded. */
        public boolean a() {
            return loaded;
        }

        /** Shows the loaded ad, which closes at once. */
        public void c() {
            // Showing closes at once with nothing displayed, unlike a real interstitial, which
            // stays until dismissed.
            loaded = false;
            if (listener != null) {
                listener.c();
            }
        }
    }
}
