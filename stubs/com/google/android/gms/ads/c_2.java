// Stand-in for the ad service's interstitial request.
package com.google.android.gms.ads;

import android.content.Context;

public class c_2 {

    public static class a {

        /** Names the context the ad is for. */
        public a a(Context context) {
            return this;
        }

        /** Builds the request. */
        public c_2 a() {
            return new c_2();
        }
    }
}
