package com.ixmerex.fan.app.activity.ar;

import android.os.Bundle;
import android.widget.TextView;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.BaseActivity;

/**
 * The augmented reality screen. The camera experience itself is a device feature this build
 * does not run; the screen names it.
 */
public class ArActivity extends BaseActivity {

  @Override
  public int getLayoutResource() {
    return R.layout.activity_detail;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((TextView) findViewById(R.id.detail_title)).setText(R.string.home_ar_card_title);
  }
}
