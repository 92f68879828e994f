// Stands in for the ad library's interstitial ad (ads are not rebuilt here). A load tells the
// listener "loaded" later on the main thread; showing only counts the shows in shownCount.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    /** How many interstitials have been shown in this process. */
    public static int shownCount = 0;

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id, which a stand-in has no use for. */
    public void setAdUnitId(String adUnitId) {
    }

    /** Loads the ad: from a later main-thread turn it is loaded and the listener set by then is told. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Whether the ad has loaded. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the ad. */
    public void show() {
        shownCount++;
    }
}
