// Stand-in for the ad service's banner listener.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** An ad was loaded. */
    public void a() {
    }
}
