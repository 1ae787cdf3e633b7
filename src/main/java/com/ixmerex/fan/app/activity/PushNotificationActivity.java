package com.ixmerex.fan.app.activity;

/**
 * The screen a tapped push opens for a pushed promotion, place or other content: what the
 * push's "appContext" names, shown as ContentActivity shows a context.
 */
public class PushNotificationActivity extends ContentActivity {
}
