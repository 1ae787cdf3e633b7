package com.ixmerex.fan.app.activity;

import android.app.Activity;

import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.model.realm.Attachment;

/**
 * A YouTube video: without the YouTube player here, its watch page opens outside the app.
 */
public final class YouTubeActivity {
  private YouTubeActivity() {
  }

  public static void launch(Activity activity, String videoId, String title, String subtitle, Attachment sponsorImage, String sponsorUrl, String description) {
    UiUtil.openExternalLink(activity, "https://www.youtube.com/watch?v=" + videoId);
  }
}
