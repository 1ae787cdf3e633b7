/*
 * Shows the header for an act on the event detail screen: a header image, a sport icon for the
 * act's team, and the act's name. onCreateView inflates the layout, binds the three views, takes
 * the act from the hosting EventDetailActivity and only then calls setupPage. setupPage therefore
 * needs both the bound views and a non-null act.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.EventDetailActivity;
import com.ixmerex.fan.app.adapter.HomeSliderImageSource;
import com.ixmerex.fan.app.service.ImageLoadingStrategy;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.model.realm.Act;
import com.ixmerex.fan.model.realm.Team;
import com.google.common.base.Strings;

public class ActHeaderFragment extends Fragment {

    @BindView(R.id.actName)
    RobotoTextView actName;

    @BindView(R.id.headerImage)
    ImageView headerImage;

    @BindView(R.id.teamIcon)
    ImageView teamIcon;

    private Act act;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_event_act_header, container, false);
        ButterKnife.bind(this, rootView);

        // The cast requires EventDetailActivity as host; any other activity throws
        // ClassCastException. act must be set here because setupPage dereferences it directly.
        act = ((EventDetailActivity)getActivity()).updateAct();

        setupPage();

        return rootView;
    }

    public void setupPage(){
        HomeSliderImageSource homeSliderImageSource = new HomeSliderImageSource(act);
        ImageUriLoaderFactory.configure().source(homeSliderImageSource).load(headerImage);

        Team team = null;

        // A team lookup is tried only when the act has a non-empty team id, so team stays null for
        // acts without one and the placeholder icon is used.
        if (!Strings.isNullOrEmpty(act.getTeamId())) {
            team = App.dataService().fetchTeam(act.getTeamId());
        }
        //set team icon
        if (team != null && team.getSportIconImage() != null) {
            // The remote icon is loaded only when a team was found and it has a sport icon image.
            // The same light placeholder serves while loading and in every fallback case.
            ImageUriLoaderFactory.configure()
                    .source(team.getSportIconImage())
                    .placeholder(R.drawable.placeholder_sport_icon_light)
                    .strategy(ImageLoadingStrategy.CENTER_INSIDE)
                    .load(teamIcon);
        } else {
            teamIcon.setImageResource(R.drawable.placeholder_sport_icon_light);
        }

        actName.setText(act.getName());
    }
}
