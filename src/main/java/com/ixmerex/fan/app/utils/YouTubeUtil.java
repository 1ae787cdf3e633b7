package com.ixmerex.fan.app.utils;

import android.net.Uri;

/**
 * Reads the video id out of a YouTube link (youtube.com/watch?v=ID or youtu.be/ID).
 */
public final class YouTubeUtil {
  private YouTubeUtil() {
  }

  public static String getVideoId(String url) {
    if (url == null) {
      return null;
    }
    Uri uri = Uri.parse(url);
    String id = uri.getQueryParameter("v");
    return id != null ? id : uri.getLastPathSegment();
  }
}
