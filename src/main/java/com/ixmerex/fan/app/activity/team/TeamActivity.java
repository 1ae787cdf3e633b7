/*
 * Fetches the team named by the intent's id. When the team is found, the screen sets its TEAM
 * context and title, fills the detail title and description, and adds one text row per player
 * fetched for that team to the team_roster container. A tapped row opens RosterDetailActivity with
 * the player's id and the PLAYER view type as extras.
 */
package com.ixmerex.fan.app.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.BaseActivity;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.realm.Player;
import com.ixmerex.fan.model.realm.Team;

/**
 * A team's screen: the stored team named by the "team_id" extra.
 */
public class TeamActivity extends BaseActivity {

  @Override
  public int getLayoutResource() {
    return R.layout.activity_detail;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Team team = App.dataService().fetchTeam(getIntent().getStringExtra("team_id"));
    // When no team matches, nothing below runs: no context or title is set, and the layout stays
    // as inflated.
    if (team != null) {
      setCurrentAppContext(new AppContext(ViewType.TEAM, team.getId()));
      setTitle(team.getName());
      ((TextView) findViewById(R.id.detail_title)).setText(team.getName());
      ((TextView) findViewById(R.id.detail_description)).setText(team.getDescription());
      // The roster: each player opens its detail.
      ViewGroup roster = findViewById(R.id.team_roster);
      for (Player player : App.dataService().fetchPlayersByTeam(team.getId())) {
        // The row is inflated with attachToRoot false so it takes the roster's layout params, and
        // it is added explicitly after its text and listener are set.
        TextView row = (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, roster, false);
        row.setText(player.getName());
        // detail_type carries the enum constant's name as a string, not the enum itself.
        row.setOnClickListener(v -> startActivity(new Intent(this, RosterDetailActivity.class)
            .putExtra("detail_id", player.getId()).putExtra("detail_type", ViewType.PLAYER.name())));
        roster.addView(row);
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return processMenuSelection(item);
  }
}
