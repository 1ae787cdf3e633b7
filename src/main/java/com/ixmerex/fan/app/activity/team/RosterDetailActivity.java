/*
 * Hosts a RosterDetailFragment in content_view and passes it data from the launching intent. When
 * the intent has "detail_id", the fragment receives the id and the "detail_type" string; otherwise
 * it receives the "appContext" parcelable. The action bar title starts out blank, and setTitle is
 * overridden so later titles go to the support action bar. Location updates and geofencing run
 * only between onResume and onPause.
 */
package com.ixmerex.fan.app.activity.team;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.fragment.team.RosterDetailFragment;

public class RosterDetailActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    @Nullable
    Toolbar toolbar;
    /**
     * A required binding, so binding fails if the layout has no content_view.
     */
    @BindView(R.id.content_view)
    FrameLayout contentView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_roster_detail);

        ButterKnife.bind(this);

        if (toolbar != null) {
            setSupportActionBar(toolbar);

            toolbar.setBackgroundColor(getResources().getColor(R.color.almost_black_two));

            Drawable drawable = getDrawable(R.drawable.ic_back_white);

            drawable.setTint(getResources().getColor(R.color.white));

            toolbar.setNavigationIcon(drawable);
            toolbar.setTitleMarginStart(getResources().getDimensionPixelSize(R.dimen.margin_large));
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
            // Gives accessibility services a label to announce for the back button.
            toolbar.setNavigationContentDescription(R.string.cd_back);
            // Leaves the title blank, and later setTitle calls fill it in.
            getSupportActionBar().setTitle("");
        }

        // Looked up again outside the toolbar check, so the shadow is also removed from an action
        // bar that the theme provides when there is no toolbar.
        final ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setElevation(0.0f);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Window window = getWindow();

            window.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar));
        }

        // Created on every onCreate, so after recreation a new fragment replaces the one the
        // fragment manager restored.
        final Fragment fragment = new RosterDetailFragment();
        final Bundle args = new Bundle();
        // "detail_type" is passed only together with "detail_id" and is null if the intent lacks
        // it; "appContext" is used only when there is no id.
        if (getIntent().hasExtra("detail_id")) {
            args.putString("detail_id", getIntent().getStringExtra("detail_id"));
            args.putString("detail_type", getIntent().getStringExtra("detail_type"));
        } else {
            args.putParcelable("appContext", getIntent().getParcelableExtra("appContext"));
        }
        fragment.setArguments(args);

        getSupportFragmentManager().beginTransaction().replace(R.id.content_view, fragment).commit();
    }

    @Override
    protected void onPause() {
        super.onPause();

        ((MainApplication) getApplication()).stopLocationUpdates();
        ((MainApplication) getApplication()).stopGeofencing();
    }

    @Override
    protected void onResume() {
        super.onResume();

        ((MainApplication) getApplication()).startLocationUpdates();
        ((MainApplication) getApplication()).startGeofencing();
    }

    @Override
    public void setTitle(final CharSequence title) {
        if (null != getSupportActionBar()) {
            getSupportActionBar().setTitle(title);
        }
    }
}
