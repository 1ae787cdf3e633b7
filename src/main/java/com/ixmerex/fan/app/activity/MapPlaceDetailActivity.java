/*
 * Starts a ContentActivity for a map place, passing the AppContext as a parceled extra, and
 * overrides the closing transition.
 */
package com.ixmerex.fan.app.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.ActivityCompat;

import com.ixmerex.fan.model.AppContext;

import org.parceler.Parcels;

public class MapPlaceDetailActivity extends ContentActivity {

  // create an instance of the map place detail activity with the proper extras
  public static void launch(Activity activity, AppContext context) {
    Intent intent = new Intent(activity, MapPlaceDetailActivity.class);
    // Parcels.wrap turns the AppContext into a Parcelable so it can travel in the Intent under the
    // key appContext.
    intent.putExtra("appContext", Parcels.wrap(context));
    // Request code 0 with no options bundle; the caller's onActivityResult receives that code.
    ActivityCompat.startActivityForResult(activity, intent, 0, null);
  }

  @Override
  protected void finishTransition() {
    finish();
    // Called after finish so these enter and exit animations replace the default close transition.
    overridePendingTransition(2130772006, 2130772040);
  }
}
