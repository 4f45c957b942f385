// Stand-in for Google Mobile Ads' InterstitialAd: a load reports an ad on the main looper with no
// network; showing it returns at once (shown and dismissed, nothing on screen).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        InterstitialAd ad = new InterstitialAd();
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    /**
     * Calls no callback; the SDK reports shown and dismissed.
     */
    public void show(Activity activity) {
        // The stand-in ad has no content: it is over as soon as it is shown.
    }
}
