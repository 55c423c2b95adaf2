// Stand-in for the video ad service: no network; ready once initialized, and a shown video
// finishes at once and is reported to the listener.
package com.unity3d.ads;

import android.app.Activity;

public final class UnityAds {

    public enum FinishState { COMPLETED }

    public enum UnityAdsError {}

    private static IUnityAdsListener listener;

    private UnityAds() {
    }

    public static boolean isReady() {
        return listener != null;
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener) {
        listener = adsListener;
        listener.onUnityAdsReady("video");
    }

    public static void setListener(IUnityAdsListener adsListener) {
        listener = adsListener;
    }

    public static void show(Activity activity) {
        listener.onUnityAdsStart("video");
        // A completed video is reported at once with none played, whereas the real service reports
        // after playback.
        listener.onUnityAdsFinish("video", FinishState.COMPLETED);
    }
}
