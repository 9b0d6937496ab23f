/*
 * Stand-in for Facebook's interstitial ad, which no registry here serves. It calls no ad network:
 * loadAd marks the ad loaded and tells the listener.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Loads at once; the real ad loads asynchronously.
     */
    public void loadAd() {
        loaded = true;
        if (listener != null)
            listener.onAdLoaded(this);
    }
}
