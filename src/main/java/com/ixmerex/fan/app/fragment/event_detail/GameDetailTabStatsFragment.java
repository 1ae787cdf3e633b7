package com.ixmerex.fan.app.fragment.event_detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.model.AppContext;

import org.parceler.Parcels;

/**
 * The stats tab: the game's team statistics.
 */
public class GameDetailTabStatsFragment extends Fragment {

    public static GameDetailTabStatsFragment newInstance(AppContext appContext) {
        GameDetailTabStatsFragment fragment = new GameDetailTabStatsFragment();
        Bundle args = new Bundle();
        args.putParcelable(AppContext.class.getName(), Parcels.wrap(appContext));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = (TextView) inflater.inflate(R.layout.fragment_event_detail_tab_text, container, false);
        view.setText(R.string.stats_tab_title);
        return view;
    }

    /** The tab has no scrolling list of its own to report on when it comes into view. */
    public void triggerOnScrollListener() {
    }
}
