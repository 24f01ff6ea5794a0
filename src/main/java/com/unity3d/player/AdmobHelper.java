package com.unity3d.player;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.hahaha.encrypt.A;

/**
 * Sets up an AdMob interstitial on the UI thread, shows it as soon as it loads, and requests it
 * again whenever a load fails. Call adMob first: admobInterstitial uses the ad and the request
 * that adMob's runnable creates.
 */
public class AdmobHelper {

    private Activity context;

    public AdmobHelper(Activity context) {
        this.context = context;
    }

    void adMob() {
        context.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                adRequest = new AdRequest.Builder().build();
                adMobInterstitial = new InterstitialAd(context);

                adMobInterstitial
                        .setAdUnitId(A.LL(""));
                adMobInterstitial.setAdListener(new AdListener() {
                    public void onAdFailedToLoad(int errorCode) {
                        // A failed load is requested again straight away with the same request.
                        adMobInterstitial.loadAd(adRequest);


                    }

                    public void onAdLoaded() {
                        adMobInterstitial.show();

                    }

                });
            }

        });

    }

    private InterstitialAd adMobInterstitial;
    private AdRequest adRequest;


    /**
     * Both methods post to the same UI thread in call order. So after adMob, this load runs only
     * once the fields have been set.
     */
    public void admobInterstitial(final Activity context) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adMobInterstitial.loadAd(adRequest);
            }
        });
    }

}
