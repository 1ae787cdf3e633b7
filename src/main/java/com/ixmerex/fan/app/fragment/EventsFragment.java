package com.ixmerex.fan.app.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.model.realm.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * The events card's screen: the stored games and acts, earliest first.
 */
public class EventsFragment extends BaseFragment {

  @Override
  protected int getLayoutResource() {
    return R.layout.fragment_events;
  }

  @Override
  protected void onCreateView(View view, Bundle savedInstanceState) {
    super.onCreateView(view, savedInstanceState);
    List<String> names = new ArrayList<>();
    for (Event event : App.dataService().fetchEvents()) {
      names.add(event.getName());
    }
    ListView list = view.findViewById(R.id.events_list);
    list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
  }
}
