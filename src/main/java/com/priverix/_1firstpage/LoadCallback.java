/*
 * Hands the result of a rewarded interstitial load back to its GamePlayActivity: a loaded ad is
 * stored through setRewardedAd, a failure stores null, and adRequested is cleared either way.
 */
package com.priverix._1firstpage;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

class LoadCallback extends RewardedInterstitialAdLoadCallback {
    final GamePlayActivity activity;

    LoadCallback(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        GamePlayActivity.setRewardedAd(activity, null);
        activity.adRequested = false;
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd ad) {
        GamePlayActivity.setRewardedAd(activity, ad);
        activity.adRequested = false;
    }
}
