/*
 * Statistics tab of a game's detail screen. newInstance flattens the team and opponent Statistic
 * lists into strings and stores them as string lists in the arguments. onCreateView joins them
 * under two titles into one TextView.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.realm.GameStatistics;
import com.ixmerex.fan.model.realm.Statistic;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * The stats tab: the game's team and opponent statistics, one "label: value" line each.
 */
public class GameDetailTabStatsFragment extends Fragment {

    public static GameDetailTabStatsFragment newInstance(AppContext appContext, GameStatistics statistics) {
        GameDetailTabStatsFragment fragment = new GameDetailTabStatsFragment();
        Bundle args = new Bundle();
        args.putParcelable(AppContext.class.getName(), Parcels.wrap(appContext));
        // Stored as plain strings, so onCreateView needs neither the statistics object nor the
        // data store; a null team or opponent list throws inside lines.
        args.putStringArrayList("team", lines(statistics.getTeam()));
        args.putStringArrayList("opponent", lines(statistics.getOpponent()));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = (TextView) inflater.inflate(R.layout.fragment_event_detail_tab_text, container, false);
        // With team lines "Points: 78" and "Rebounds: 40" and one opponent line "Points: 71", the
        // text is the stats title, the two team lines, a blank line, the opponent title and the
        // opponent line.
        view.setText(getString(R.string.stats_tab_title) + "\n" + TextUtils.join("\n", getArguments().getStringArrayList("team"))
                + "\n\n" + getString(R.string.stats_opponent_title) + "\n" + TextUtils.join("\n", getArguments().getStringArrayList("opponent")));
        return view;
    }

    private static ArrayList<String> lines(List<Statistic> statistics) {
        // An empty list gives an empty list, and that section shows just its title.
        ArrayList<String> lines = new ArrayList<>();
        for (Statistic statistic : statistics) {
            lines.add(statistic.getLabel() + ": " + statistic.getValue());
        }
        return lines;
    }

    /** The tab has no scrolling list of its own to report on when it comes into view. */
    public void triggerOnScrollListener() {
    }
}
