// Stand-in for the ad service's banner request.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /** Adds a test device. */
        public Builder a(String deviceId) {
            // The id is ignored here, unlike the real builder.
            return this;
        }

        /** Builds the request. */
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
