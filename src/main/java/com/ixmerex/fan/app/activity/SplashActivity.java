package com.ixmerex.fan.app.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The splash screen, which RewardsHomeActivity keeps a static reference to while it is shown. The
 * launcher here is LoadingActivity; nothing starts this one.
 */
public class SplashActivity extends AppCompatActivity {
}
