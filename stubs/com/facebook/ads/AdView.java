package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** Stand-in for Audience Network's banner: loadAd() shows a plain blue bar of the size's height. */
public class AdView extends View {
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    /**
     * Draws a fixed bar; Audience Network's loadAd fetches an ad from its service.
     */
    public void loadAd() {
        setMinimumHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.rgb(59, 89, 152));
    }

    public void destroy() {
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getMinimumHeight());
    }
}
