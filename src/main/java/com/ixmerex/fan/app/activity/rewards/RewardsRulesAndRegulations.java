/*
 * Shows the rewards rules fragment under a dark toolbar that carries the rules title. The toolbar
 * and status bar are styled once in onCreate. The fragment is placed in onResume, so every return
 * to the foreground builds a new fragment and replaces the current one. Location updates and
 * geofencing run only between onResume and onPause.
 */
package com.ixmerex.fan.app.activity.rewards;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.fragment.rewards.RewardsRulesAndRegulationsFragment;

public class RewardsRulesAndRegulations extends AppCompatActivity {

    @BindView(R.id.toolbar)
    @Nullable
    Toolbar toolbar;
    @BindView(R.id.toolbar_right_text)
    @Nullable
    RobotoTextView toolbarRightText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_single_fragment);

        ButterKnife.bind(this);

        if (null != toolbar) {
            // setSupportActionBar has to run before getSupportActionBar, which would otherwise not
            // return this toolbar to set the title on.
            setSupportActionBar(toolbar);

            toolbar.setBackgroundColor(getResources().getColor(R.color.almost_black_two));

            getSupportActionBar().setTitle(R.string.action_bar_rewards_rules_and_regulations);

            // The right-hand toolbar text is hidden when the layout has it, since this screen
            // shows only a title and the back icon.
            if (null != toolbarRightText) {
                toolbarRightText.setVisibility(View.GONE);
            }

            Drawable drawable = getDrawable(R.drawable.ic_back);

            drawable.setTint(getResources().getColor(R.color.white));

            toolbar.setNavigationIcon(drawable);
            // The large margin sets the title apart from the navigation icon, and tapping that
            // icon acts like the system back button.
            toolbar.setTitleMarginStart(getResources().getDimensionPixelSize(R.dimen.margin_large));
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        // The status bar color can only be set from Lollipop onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            window.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar));
        }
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

        // Runs on every resume, not only on creation, so each return to this screen gets a fresh
        // fragment in single_fragment_content.
        FragmentManager fragmentManager = getSupportFragmentManager();

        RewardsRulesAndRegulationsFragment fragment = RewardsRulesAndRegulationsFragment.newInstance();

        fragmentManager.beginTransaction().replace(R.id.single_fragment_content, fragment).commit();

        ((MainApplication) getApplication()).startLocationUpdates();
        ((MainApplication) getApplication()).startGeofencing();
    }
}
