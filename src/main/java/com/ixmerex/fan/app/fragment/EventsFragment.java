package com.ixmerex.fan.app.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.ContentActivity;
import com.ixmerex.fan.app.activity.EventDetailActivity;
import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.PlaceSubTypeEnum;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.model.realm.Place;
import com.ixmerex.fan.model.realm.Team;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * The events card's screen: the stored games and acts, earliest first. The Teams card's and a
 * places card's screens list the stored teams, or the places of the card's subtype, the same way.
 */
public class EventsFragment extends BaseFragment {
  private static String selectedEventId;

  /** The event last opened; the list marks it. */
  public static void setSelectedEventId(String eventId) {
    selectedEventId = eventId;
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.fragment_events;
  }

  @Override
  protected void onCreateView(View view, Bundle savedInstanceState) {
    super.onCreateView(view, savedInstanceState);
    if (getAppContext().getViewType() != ViewType.EVENTS) {
      listTeamsOrPlaces(view.findViewById(R.id.events_list));
      return;
    }
    List<Event> events = App.dataService().fetchEvents();
    List<String> names = new ArrayList<>();
    for (Event event : events) {
      names.add(event.getName());
    }
    ListView list = view.findViewById(R.id.events_list);
    list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_activated_1, names));
    for (int i = 0; i < events.size(); i++) {
      list.setItemChecked(i, events.get(i).getId().equals(selectedEventId));
    }
    // A game opens as a game, anything else as an act, on the event detail screen.
    list.setOnItemClickListener((parent, row, position, id) -> {
      Event event = events.get(position);
      MainActivity.launch(getActivity(), new AppContext(event instanceof Game ? ViewType.GAME : ViewType.ACT, event.getId()), EventDetailActivity.class);
    });
  }

  /** Each row opens as the home card of a single team or place does. */
  private void listTeamsOrPlaces(ListView list) {
    List<String> names = new ArrayList<>();
    List<AppContext> contexts = new ArrayList<>();
    if (getAppContext().getViewType() == ViewType.TEAMS) {
      for (Team team : App.dataService().fetchAllTeams("displayOrder", Sort.ASCENDING)) {
        names.add(team.getName());
        contexts.add(new AppContext(ViewType.TEAM, team.getId()));
      }
    } else {
      for (Place place : App.dataService().fetchPlacesBySubType(PlaceSubTypeEnum.valueOf(getAppContext().getId()), false, null)) {
        names.add(place.getName());
        contexts.add(new AppContext(ViewType.PLACE, place.getId()));
      }
    }
    list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
    list.setOnItemClickListener((parent, row, position, id) ->
        MainActivity.launch(getActivity(), contexts.get(position), ContentActivity.class));
  }
}
