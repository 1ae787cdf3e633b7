/*
 * Passes the launching intent's link to SchemaUtil.HandleSchemaLink and then finishes right away,
 * so this activity has no lasting screen of its own.
 */
package com.ixmerex.fan.app.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ixmerex.fan.app.utils.SchemaUtil;

public class SchemaHandlingActivity extends BaseActivity {
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SchemaUtil.HandleSchemaLink(this, getIntent());
    // Finishing inside onCreate removes this activity once the link is handled, so the user does
    // not come back to it.
    finish();
  }

  @Override
  public void onPointerCaptureChanged(boolean hasCapture) {

  }

  @Override
  public int getLayoutResource() {
    return 2131558499;
  }


}
