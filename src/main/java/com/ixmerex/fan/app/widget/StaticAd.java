/*
 * ImageView that shows a sponsored image ad chosen by a unit path. setupAd looks up ads for
 * progressively shorter paths, with team and places fallbacks. On a hit it makes the view and its
 * parent visible, loads the image with a fade-in, and wires click and impression logging.
 * setParent, setIsFromPlaces and setSource should be called before setupAd, because setupAd reads
 * the fields they set. setActive drives the impression monitor whose output setupAd subscribes to.
 */
package com.ixmerex.fan.app.widget;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.service.ImageLoadingStrategy;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.support.PicassoSupportCallback;
import com.ixmerex.fan.app.utils.ImpressionMonitor;
import com.ixmerex.fan.app.utils.PicassoUtil;
import com.ixmerex.fan.model.realm.Ad;
import com.ixmerex.fan.rx.CombinationPair;
import com.ixmerex.fan.rx.Observables;
import com.ixmerex.fan.service.RemoteLogger;
import com.google.common.collect.Sets;

import java.util.HashSet;
import java.util.Set;

public class StaticAd extends ImageView implements View.OnClickListener {

	/**
	 * Created in every constructor. setActive switches it on or off, and setupAd tells it which ad
	 * id to watch.
	 */
	private final ImpressionMonitor promoImpressionMonitor;
	private boolean isActive = false;

	public StaticAd(Context context) {
		super(context);

		promoImpressionMonitor = new ImpressionMonitor();
	}

    public String getUrl() {
        return ad != null ? ad.getUrl() : null;
    }

    public StaticAd(Context context, @Nullable AttributeSet attrs) {
	    super(context, attrs);
	    promoImpressionMonitor = new ImpressionMonitor();
    }

    public StaticAd(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
	    super(context, attrs, defStyleAttr);
	    promoImpressionMonitor = new ImpressionMonitor();
    }

	private Ad ad;

	private ViewGroup parent;

	/**
	 * Only DRAWER_SPONSOR changes behaviour, by logging a sponsor-logo tap instead of a static-ad
	 * tap.
	 */
	public static final int STATIC_AD = 0;
	public static final int DRAWER_SPONSOR = 1;
	public static final int HOME_NAV = 2;
	private int source = STATIC_AD;
	private boolean isPlaces = false;
	public static final String EVENT = "EVENT";
	public static final String TEAM_EVENT = "TEAM-EVENT/";
	public static final String TEAM_DETAIL = "TEAM-DETAIL/";
	public static final String TEAM_FALLBACK = "TEAM/";
	public static final String MAP = "MAP";
	public static final String PLACES = "PLACES";
	public static final String REWARDS = "REWARDS";
	public static final String REDEEMABLES = "REDEEMABLES";
	public static final String SCHEDULE = "SCHEDULE";
	public static final String TRIVIA = "TRIVIA_GAME";

	public boolean isActive() {
		return isActive;
	}

	@Override
	public void onClick(View view) {
		// A null or empty URL ignores the tap. The view's context must be an Activity for the cast
		// below.
		if (ad.getUrl() != null && !ad.getUrl().isEmpty()) {
			UiUtil.openInternalWebview((Activity) getContext(), ad.getUrl());
			if (source == DRAWER_SPONSOR) {
				RemoteLogger.logSponsorLogoTapEvent(ad.getUrl());
			} else {
				RemoteLogger.logStaticAdClicked(RemoteLogger.RemoteLogEvent.static_ad_tap, ad.getId(), ad.getUnit(), ad.getAnalyticsKey(), ad.getUrl());
			}
		}
	}

	public void setActive(boolean active) {
		isActive = active;

		promoImpressionMonitor.setActive(isActive);
	}

	public void setIsFromPlaces(boolean isPlaces) {
		this.isPlaces = isPlaces;
	}

	public void setParent(ViewGroup parent) {
		this.parent = parent;
	}

	public void setSource(int source) {
		this.source = source;
	}

	public void setupAd(String... unitPath) {
		if (unitPath == null || unitPath.length == 0) {
			// Visibility is forced to GONE only for an empty path. A lookup that finds nothing
			// leaves the view as it was.
			setVisibility(View.GONE);
			if (parent != null) {
				parent.setVisibility(View.GONE);
			}
			return;
		}
		// if unable to find an ad with a given path, go up the chain trying to match
		// shorter paths, then fall back to team/teamid and, for places, the places ad
		String unit;
		// Tries the longest prefix first. For example, ("EVENT","123","x") yields
		// "TEAM-EVENT/123/x", then "TEAM-EVENT/123", then "EVENT".
		for (int j = unitPath.length; j > 0; j--) {
			unit = "";
			for (int i = 0; i < j; i++) {
				// EVENT is replaced by the prefix only when the current prefix has at least two
				// elements, so the one-element attempt keeps "EVENT". Because TEAM_EVENT ends in
				// "/", no extra slash is added before the next element.
				if (i == 0 && j > 1 && unitPath[0].equalsIgnoreCase(EVENT)) {
					unit = TEAM_EVENT;
				} else {
					if (!unit.isEmpty() && !unit.endsWith("/")) {
						unit += "/";
					}
					unit += unitPath[i];
				}
			}

			ad = App.dataService().fetchAdByUnit(unit);
			// An ad without an image counts as a miss, and the loop moves on to the shorter path.
			if (ad != null && ad.getImage() != null) {
				setVisibility(View.VISIBLE);
				if (parent != null) {
					parent.setVisibility(View.VISIBLE);
				}
				setOnClickListener(this);
				// combinePrevious pairs each impression set with the one before it. The set
				// difference is the ids newly seen, and each of them logs one view event.
				Observables.combinePrevious(promoImpressionMonitor.getImpressions())
						.flatMapIterable(new Function<CombinationPair<Set<String>>, Iterable<String>>() {
							@Override
							public Iterable<String> apply(CombinationPair<Set<String>> pair) {
								return Sets.difference(pair.getNext(), pair.getPrevious());
							}
						})
						.subscribe(new Consumer<String>() {
							@Override
							public void accept(String s) {
								// Reads the ad field when the impression fires, so the values come
								// from whatever ad was stored last.
								RemoteLogger.logStaticAdViewed(RemoteLogger.RemoteLogEvent.static_ad_impression, ad.getId(), ad.getUnit(), ad.getAnalyticsKey());
							}
						});

				// The monitor watches only this ad's id.
				Set<String> test = new HashSet<>();
				test.add(ad.getId());
				promoImpressionMonitor.setViewables(test);

				// The fade-in starts only after a successful load. On error the loading drawable
				// stays in place.
				PicassoUtil.LoadWithImageLoader(ad.getImage(), ImageLoadingStrategy.CENTER_INSIDE, R.drawable.loadinganim, new PicassoSupportCallback() {
					@Override
					public void onSuccess() {
						startFadeIn();
					}

					@Override
					public void onError() {

					}
				}, StaticAd.this);
				return;
			}
		}
		// Needs at least two path elements. TEAM_DETAIL includes its trailing slash, so the first
		// element must match it exactly. The places fallback runs only when the team fallback
		// shows no ad.
		if (unitPath[0].equalsIgnoreCase(EVENT) || unitPath[0].equalsIgnoreCase(TEAM_DETAIL)) {
			// check for team advertisement to get a sponsor
			setupAd(TEAM_FALLBACK, unitPath[1]);
			if (ad != null && ad.getImage() != null) {
				return;
			}
		}
		if (isPlaces && !unitPath[0].equalsIgnoreCase(PLACES)) {
			setupAd(PLACES);
		}
	}

	public void startFadeIn() {
		// Fades from 20% to full opacity in 250 ms, and fillAfter keeps the final opacity after
		// the animation ends.
		AlphaAnimation anim = new AlphaAnimation(0.20f, 1.0f);
		anim.setDuration(250);
		anim.setStartOffset(0); // start immediately
		anim.setFillAfter(true);
		startAnimation(anim);
	}

}
