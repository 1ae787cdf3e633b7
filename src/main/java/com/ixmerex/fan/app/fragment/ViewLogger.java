package com.ixmerex.fan.app.fragment;

/**
 * A page that reports its views to the analytics.
 */
public interface ViewLogger {
  void logPageView(String pageName);
}
