package com.ixmerex.fan.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The place of a DFP (Google Ad Manager) sponsorship. The ad SDK (play-services-ads) is not served
 * here, so it keeps the ad unit it is given and shows no ad.
 */
public class DFPAd extends FrameLayout {
    private String adUnit;

    public DFPAd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(String adUnit) {
        this.adUnit = adUnit;
    }
}
