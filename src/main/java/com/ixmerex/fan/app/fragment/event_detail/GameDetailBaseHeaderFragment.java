package com.ixmerex.fan.app.fragment.event_detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.model.realm.Game;

/**
 * The header over a game's tabs: its name and its date and time, from the EventDetailFragment
 * that holds it. The sport headers show the same.
 */
public abstract class GameDetailBaseHeaderFragment extends Fragment {
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_game_detail_header, container, false);
        setupPage();
        return view;
    }

    public void setupPage() {
        EventDetailFragment parent = (EventDetailFragment) getParentFragment();
        Game game = parent != null ? parent.getGame() : null;
        if (view != null && game != null) {
            ((TextView) view.findViewById(R.id.game_header_name)).setText(game.getName());
            ((TextView) view.findViewById(R.id.game_header_date)).setText(parent.getDisplayableGameDateTime(false));
        }
    }
}
