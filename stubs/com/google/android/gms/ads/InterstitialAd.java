// Stand-in: AdMob, an ad service; every ad fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {}
    public void setAdUnitId(String adUnitId) {}
    public void setAdListener(AdListener listener) { this.listener = listener; }
    /**
     * loadAd calls onAdLoaded at once; AdMob's loads asynchronously.
     */
    public void loadAd(AdRequest request) { listener.onAdLoaded(); }
    public void show() { Log.i("AdMob", "interstitial shown"); }
}
