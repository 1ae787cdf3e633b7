package com.ixmerex.fan.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

/**
 * An Ad Manager (DFP) banner for an ad unit; it hides itself when no ad fills the unit.
 */
public class DFPAd extends FrameLayout {

	public DFPAd(Context context) {
		super(context);
	}

	public DFPAd(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Loads the unit's ad into this view. No unit hides it.
	 */
	public void init(String adUnit) {
		removeAllViews();
		if (adUnit == null || adUnit.isEmpty()) {
			setVisibility(View.GONE);
			return;
		}
		PublisherAdView adView = new PublisherAdView(getContext());
		adView.setAdUnitId(adUnit);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				setVisibility(View.GONE);
			}
		});
		addView(adView);
		adView.loadAd(new PublisherAdRequest.Builder().build());
	}

	/**
	 * For screens that call it after init; init has already asked for the ad, so there is nothing
	 * more to start.
	 */
	public void bind() {
	}
}
