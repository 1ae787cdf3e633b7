/*
 * Shows one stored place, found by the id of the AppContext given to newInstance. The context
 * travels in the fragment arguments as a Parceler wrapper and is unwrapped when the view is built.
 */
package com.ixmerex.fan.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.realm.Place;

import org.parceler.Parcels;

/**
 * A stored place (the PLACE context's id): its name and description.
 */
public class PlaceDetailFragment extends Fragment {

  public static PlaceDetailFragment newInstance(AppContext appContext) {
    PlaceDetailFragment fragment = new PlaceDetailFragment();
    Bundle args = new Bundle();
    // Wrapped with Parceler so the context is back in the arguments when the fragment is
    // recreated; the key must match the one read in onCreateView.
    args.putParcelable("appContext", Parcels.wrap(appContext));
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_place_detail, container, false);
    AppContext appContext = Parcels.unwrap(getArguments().getParcelable("appContext"));
    Place place = App.dataService().fetchPlace(appContext.getId());
    // An unknown id leaves the title and both text views as the layout set them.
    if (place != null) {
      getActivity().setTitle(place.getName());
      ((TextView) view.findViewById(R.id.place_name)).setText(place.getName());
      ((TextView) view.findViewById(R.id.place_description)).setText(place.getDescription());
    }
    return view;
  }
}
