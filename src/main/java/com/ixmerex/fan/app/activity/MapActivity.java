/*
 * Shows the stored places as a plain text list with a sponsor ad. On create, the places for each
 * PlaceSubTypeEnum value are fetched in turn and joined into one list, grouped in the enum's
 * order. A RecyclerView shows that list by name, and a tap opens MapPlaceDetailActivity with a
 * PLACE context for that place's id. The ad is chosen again on every resume, so a changed stored
 * configuration shows on return, and the static ad is deactivated on pause.
 */
package com.ixmerex.fan.app.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.app.utils.EnabledFeaturesUtil;
import com.ixmerex.fan.app.widget.DFPAd;
import com.ixmerex.fan.app.widget.ScrimInsetsFrameLayout;
import com.ixmerex.fan.app.widget.StaticAd;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.PlaceSubTypeEnum;
import com.ixmerex.fan.model.realm.DfpConfiguration;
import com.ixmerex.fan.model.realm.Place;

import java.util.ArrayList;
import java.util.List;

/**
 * The venue map: the stored places in a list, each opening its detail, with the map's sponsor.
 */
public class MapActivity extends BaseActivity {

  @BindView(R.id.mapScrimInset)
  ScrimInsetsFrameLayout mapScrimInset;

  @BindView(R.id.audio_player_drawer_layout)
  DrawerLayout drawerLayout;

  @BindView(R.id.markerFilterSheet)
  LinearLayout markerFilterSheet;

  @BindView(R.id.markerFilterList)
  RecyclerView markerFilterList;

  /**
   * After onResume exactly one of the two ads is visible, because the other is set to GONE.
   */
  @BindView(R.id.mapStaticAd)
  StaticAd mapStaticAd;

  @BindView(R.id.mapDfpAd)
  DFPAd mapDfpAd;

  @Override
  public int getLayoutResource() {
    return R.layout.activity_map;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setCurrentAppContext(new AppContext(ViewType.MAP));
    setTitle(R.string.home_map_card_title);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    // The adapter captures this list, which is filled once here and never reloaded. Places stored
    // later appear only when the screen is created again.
    final List<Place> places = new ArrayList<>();
    for (PlaceSubTypeEnum subType : PlaceSubTypeEnum.values()) {
      places.addAll(App.dataService().fetchPlacesBySubType(subType, false, null));
    }
    markerFilterList.setLayoutManager(new LinearLayoutManager(this));
    markerFilterList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. The row is
        // simple_list_item_1, whose root is a TextView, which is why onBindViewHolder casts
        // itemView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
      }

      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Place place = places.get(position);
        ((TextView) holder.itemView).setText(place.getName());
        // The listener is set again on every bind and captures the place at that position, so a
        // recycled row opens the place it currently shows.
        holder.itemView.setOnClickListener(v ->
            MapPlaceDetailActivity.launch(MapActivity.this, new AppContext(ViewType.PLACE, place.getId())));
      }

      @Override
      public int getItemCount() {
        return places.size();
      }
    });
  }

  @Override
  public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Menu selections, including the up arrow enabled in onCreate, are passed to the base class's
    // processMenuSelection.
    return processMenuSelection(item);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The DFP sponsor where DFP is on and static sponsors are off, else the static MAP ad.
    DfpConfiguration dfpConfiguration = App.dataService().fetchDfpConfiguration();
    // disableStatic is a nullable Boolean, and null counts as false here, which keeps the static
    // ad.
    Boolean disableStatic = App.dataService().fetchSchool().getDisableStaticSponsors();
    // Example: with DFP enabled, a stored DFP configuration and disableStatic true, the DFP ad
    // shows. With DFP enabled but disableStatic null or false, the static MAP ad shows instead.
    if (EnabledFeaturesUtil.isDfpEnabled(App.dataService().fetchSchool()) && dfpConfiguration != null
        && disableStatic != null && disableStatic) {
      mapStaticAd.setVisibility(View.GONE);
      mapDfpAd.init(dfpConfiguration.getDefaultDfpServer(this));
    } else {
      mapDfpAd.setVisibility(View.GONE);
      // The static ad activated here is deactivated in onPause, so every resume is paired with a
      // pause.
      mapStaticAd.setupAd(StaticAd.MAP);
      mapStaticAd.setActive(true);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    mapStaticAd.setActive(false);
  }
}
