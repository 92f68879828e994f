/*
 * Counts user actions and, when the stored count reaches maxClicks, resets it and fetches an
 * interstitial ad that shows itself once it has loaded; it also loads banner ads into a given
 * view. Each call reads the count from NotificationHelper and writes it back there, so the static
 * clickCount only mirrors the last value handled.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {

    Context context;
    InterstitialAd interstitial;

    static int clickCount = 0;
    static int maxClicks = 4;


    public AdManager(Context context) {
        this.context = context;
    }

    /**
     * Starting from a stored count of 0, the calls store 1, 2, 3 and 4; the fifth call reads 4,
     * stores 0 and requests an interstitial.
     */
    public void incrementAndShow() {

        clickCount = NotificationHelper.getClickCount(context);
        if (clickCount == maxClicks) {
            clickCount = 0;

            NotificationHelper.setClickCount(context, clickCount);

            loadInterstitial();

        } else {
            clickCount++;
            NotificationHelper.setClickCount(context, clickCount);

        }
    }


    public void loadBannerAd(final AdView adView) {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The view is made visible only after an ad has loaded, so a view laid out as hidden stays
        // hidden if no ad arrives.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void loadInterstitial() {
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitial.loadAd(new AdRequest.Builder().build());

        interstitial.setAdListener(new ShowWhenLoadedListener());
    }

    /**
     * Needs a prior loadInterstitial, since interstitial is null until then; an ad that has not
     * loaded yet is not shown.
     */
    public void showInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }


    class ShowWhenLoadedListener extends AdListener {
        @Override
        public void onAdLoaded() {
            showInterstitial();
        }
    }
}
