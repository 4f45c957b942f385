package com.priverix._1firstpage;

import l3.b_2;

import s2.l_2;

class LoadCallback extends b_2 {
    final GamePlayActivity activity;

    LoadCallback(GamePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(l_2 adError) {
        // Clears the held ad and the request flag, so the next requestRewardedAd call can try
        // again.
        GamePlayActivity.setRewardedAd(activity, null);
        activity.adRequested = false;
    }

    @Override
    public void b(l3.a_2 ad) {
        GamePlayActivity.setRewardedAd(activity, ad);
        activity.adRequested = false;
    }
}
