package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** Stand-in for Google Mobile Ads' banner: loadAd() shows a plain grey bar of the size's height. */
public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Draws a grey bar and requests nothing; Google Mobile Ads fetches an ad and needs the size
     * and unit id set first.
     */
    public void loadAd(AdRequest adRequest) {
        setMinimumHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.GRAY);
    }

    public void destroy() {
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getMinimumHeight());
    }
}
