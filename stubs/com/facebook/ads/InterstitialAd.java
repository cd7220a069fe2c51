package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Audience Network's interstitial: there is no ad service, so every load succeeds,
 * answered later on the main thread, and show() only tells the listener.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always reports success on the main looper, where Audience Network can call onError instead.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(this));
    }

    public void show() {
        listener.onInterstitialDisplayed(this);
    }
}
