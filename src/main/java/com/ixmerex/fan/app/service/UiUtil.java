package com.ixmerex.fan.app.service;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.model.DisplayableDate;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.ModelUtil;

public class UiUtil {

    private static final float GROWTH_RATE = 5.0f;

    /**
     * Opens the URL for viewing. The app has no web view screen of its own, so the URL goes to
     * whichever app views it. Empty URLs are ignored.
     */
    public static void openInternalWebview(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            timber.log.Timber.w("No url to open");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            timber.log.Timber.w(e, "No activity to open %s", url);
        }
    }

    /**
     * Opens the URL in the browser app, the same way as openInternalWebview.
     */
    public static void openExternalLink(Context context, String url) {
        openInternalWebview(context, url);
    }

    /**
     * The page's layout takes the card background; a page without one (null) is left alone.
     */
    public static void setBackground(AppContext appContext, View view, Activity activity) {
        if (view != null && activity != null) {
            view.setBackgroundColor(ContextCompat.getColor(activity, R.color.card_background));
        }
    }

    /** Where a day lies from today. */
    public enum RelativeDate {
        PAST, TODAY, FUTURE
    }

    /**
     * The calendar day of an epoch time in seconds, against today's in the default time zone.
     */
    public static RelativeDate dateRelativeToToday(long epochSeconds) {
        org.joda.time.LocalDate day = new org.joda.time.LocalDate(ModelUtil.epochToMillis(epochSeconds));
        org.joda.time.LocalDate today = new org.joda.time.LocalDate();
        return day.isBefore(today) ? RelativeDate.PAST : day.isAfter(today) ? RelativeDate.FUTURE : RelativeDate.TODAY;
    }

    /**
     * An epoch time in seconds, for display.
     */
    public static DisplayableDate getDate(long epochSeconds) {
        return new DisplayableDate(ModelUtil.epochToMillis(epochSeconds));
    }

    /**
     * Maps 0..1 onto 0..1 along an exponential curve: it stays near 0 for most of the range and
     * rises steeply at the end. For example 0.5 gives about 0.08.
     */
    public static float exponentialDelayedGrowth(float value) {
        float x = Math.max(0.0f, Math.min(1.0f, value));
        return (float) ((Math.exp(GROWTH_RATE * x) - 1.0) / (Math.exp(GROWTH_RATE) - 1.0));
    }

    /**
     * Cross-fades two views as the offset goes from 0 to 1: the first fades out and the second
     * fades in.
     */
    public static void swapViewsAnimation(float offset, View from, View to) {
        float x = Math.max(0.0f, Math.min(1.0f, offset));
        from.setAlpha(1.0f - x);
        to.setAlpha(x);
    }
}
