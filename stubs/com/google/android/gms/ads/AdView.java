// Stand-in for the ad service's banner view: no network; it shows as a blank and reports a load
// just after each request.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad: reports it loaded once the call has returned. */
    public void a(AdRequest request) {
        // Every request reports a load with nothing fetched, whereas real loads can fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.a();
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
