// Stands in for the ad library's ad request (ads are not rebuilt here); it carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    /** Builder of a request. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
