// Stands in for the ad library's ad listener (ads are not rebuilt here).
package com.google.android.gms.ads;

public class AdListener {

    /** The ad has loaded. */
    public void onAdLoaded() {
    }
}
