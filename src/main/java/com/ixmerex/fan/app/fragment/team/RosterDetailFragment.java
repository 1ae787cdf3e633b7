package com.ixmerex.fan.app.fragment.team;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.service.ContextEngine;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.realm.Player;

import org.parceler.Parcels;

/**
 * A stored player of a roster: named by the "detail_id" argument, or by the id of the
 * "appContext" one; the activity's title is the name, the page shows the name and the bio.
 */
public class RosterDetailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_roster_detail, container, false);
        String id;
        if (getArguments().containsKey("detail_id")) {
            id = getArguments().getString("detail_id");
        } else {
            AppContext appContext = Parcels.unwrap(getArguments().getParcelable("appContext"));
            id = appContext != null ? appContext.getId() : null;
        }
        Player player = App.dataService().fetchPlayer(id);
        if (player != null) {
            getActivity().setTitle(player.getName());
            ((TextView) view.findViewById(R.id.roster_detail_name)).setText(player.getName());
            ((TextView) view.findViewById(R.id.roster_detail_bio)).setText(ContextEngine.buildPlayerBio(player, getActivity()));
        }
        return view;
    }
}
