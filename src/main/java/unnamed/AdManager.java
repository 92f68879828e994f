package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdView;

/**
 * Counts calls through NotificationHelper, not the static field, and loads an interstitial on
 * every fifth call.
 */
public class AdManager {

    Context context;
    vz interstitial;

    static int clickCount = 0;
    static int maxClicks = 4;


    public AdManager(Context context) {
        this.context = context;
    }

    public void incrementAndShow() {

        clickCount = NotificationHelper.getClickCount(context);
        // The count runs 0 to 4. At 4 it wraps to 0 and loads, so one load per five calls.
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
        vv adRequest = new vv.a().a();
        adView.a(adRequest);
        adView.setAdListener(new vt() {
            @Override
            public void a() {
                super.a();
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void loadInterstitial() {
        interstitial = new vz(context);
        interstitial.a("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitial.a(new vv.a().a());

        interstitial.a(new ReloadAdListener());
    }

    /**
     * Needs loadInterstitial to have set interstitial first.
     */
    public void showInterstitial() {
        if (interstitial.a_3()) {
            interstitial.a();
        }
    }


    /**
     * Calls showInterstitial from this listener rather than right after loadInterstitial.
     */
    class ReloadAdListener extends vt {
        @Override
        public void a() {
            showInterstitial();
        }
    }
}
