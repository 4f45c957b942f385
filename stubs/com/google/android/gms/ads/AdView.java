// Stand-in for Google Mobile Ads' AdView: a plain View (usable from layout XML) that shows nothing;
// loading a banner has no visible effect and uses no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Nothing to show, so it takes no height, whatever space its layout offers.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }

    /**
     * Never throws; the SDK throws without an ad size.
     */
    public void loadAd(AdRequest adRequest) {
        // No banner is fetched; the view stays empty.
    }

    public void destroy() {
        // Nothing was loaded, so there is nothing to release.
    }
}
