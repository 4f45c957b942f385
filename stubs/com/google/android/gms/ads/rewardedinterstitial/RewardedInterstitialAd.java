// Stand-in for Google Mobile Ads' RewardedInterstitialAd: a load reports an ad on the main looper with
// no network. show() returns at once: the callback hears "shown", the listener gets the reward
// (2 "Lives", what the game's reward dialog offers), then the callback hears "dismissed".
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardedInterstitialAd {
    private static final RewardItem REWARD = new RewardItem() {
        @Override
        public int getAmount() {
            return 2;
        }

        @Override
        public String getType() {
            return "Lives";
        }
    };

    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedInterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            RewardedInterstitialAdLoadCallback loadCallback) {
        RewardedInterstitialAd ad = new RewardedInterstitialAd();
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public RewardItem getRewardItem() {
        return REWARD;
    }

    /**
     * All three calls finish before show() returns; the SDK makes them later, as the ad plays.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback != null) callback.onAdShowedFullScreenContent();
        listener.onUserEarnedReward(REWARD);
        if (callback != null) callback.onAdDismissedFullScreenContent();
    }
}
