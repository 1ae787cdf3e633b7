/*
 * Shows one prize's detail fragment inside the rewards host layout and opens redemption for it.
 * onCreate reads the item id from the intent, styles the toolbar and hides its right text, then
 * places a RewardsPrizeDetailFragment carrying that id. The fragment can call startRedeemActivity,
 * and a successful redemption result finishes this screen. Location and geofencing run on the
 * application only while it is resumed.
 */
package com.ixmerex.fan.app.activity.rewards;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.fragment.rewards.RewardsPrizeDetailFragment;
import com.ixmerex.fan.model.rewards.RewardsInventory;

public class RewardsPrizeDetailActivity extends AppCompatActivity
{
    /**
     * Request code for the redemption screen, matched in onActivityResult.
     */
    public static final int REDEEM_PRIZE = 1;

    @BindView(R.id.toolbar) @Nullable
    Toolbar toolbar;

    @BindView(R.id.toolbar_right_text) @Nullable
    RobotoTextView toolbarRightText;

    /**
     * Taken from the "item_id" extra in onCreate and may be null if the extra is absent; it is
     * passed on unchecked.
     */
    private String itemId;

    private void addDetailFragment()
    {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment        fragment        = RewardsPrizeDetailFragment.newInstance();
        Bundle          bundle          = new Bundle();
        // Uses the same "item_id" key as the incoming intent, so the fragment reads the id under
        // that key.
        bundle.putString("item_id",itemId);
        fragment.setArguments(bundle);
        // No executePendingTransactions follows, so the fragment attaches asynchronously after
        // onCreate returns.
        fragmentManager.beginTransaction().replace(R.id.rewards_fragment_container, fragment).commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (requestCode)
        {
            case REDEEM_PRIZE:
            {
                // Only RESULT_OK closes this screen; a cancelled redemption leaves the detail
                // visible.
                if (resultCode == RESULT_OK)
                {
                    finish();
                }
                // A REDEEM_PRIZE result is consumed here and never reaches super, whatever its
                // result code.
                return;
            }
        }
        // Any other request code goes to the default handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Shares the rewards host layout, which supplies the rewards_fragment_container used by
        // addDetailFragment.
        setContentView(R.layout.activity_rewards_home);

        ButterKnife.bind(this);

        // Must be read before addDetailFragment, which copies it into the fragment arguments.
        itemId = getIntent().getStringExtra("item_id");

        if (toolbar != null)
        {
            setSupportActionBar(this.toolbar);
            this.toolbar.setBackgroundColor(getResources().getColor(R.color.ixmerex_secondary));

            // The right text view is optional, so it is hidden only when this layout contains it.
            if (toolbarRightText != null)
            {
                toolbarRightText.setVisibility(View.GONE);
            }

            Drawable drawable = getDrawable(R.drawable.ic_backarrow_solid_thick);
            drawable.setTint(getResources().getColor(R.color.ixmerex_title_text));

            this.toolbar.setNavigationIcon(drawable);

            this.toolbar.setNavigationOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onBackPressed();
                }
            });
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window      = getWindow();
            int    statusColor = ContextCompat.getColor(this, R.color.dark_shadow);
            window.setStatusBarColor(statusColor);
        }

        // Added last, after the toolbar and itemId are ready.
        addDetailFragment();
    }

    @Override
    protected void onPause()
    {
        // Location updates and geofencing on the application are paused with this screen and
        // restarted in onResume.
        super.onPause();

        ((MainApplication) getApplication()).stopLocationUpdates();
        ((MainApplication) getApplication()).stopGeofencing();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        ((MainApplication) getApplication()).startLocationUpdates();
        ((MainApplication) getApplication()).startGeofencing();
    }

    public void startRedeemActivity(RewardsInventory prize)
    {
        Intent intent = new Intent(RewardsPrizeDetailActivity.this, RewardsRedemptionActivity.class);
        // The prize id travels under "rewards_prize_id", so the redemption screen must read that
        // key.
        intent.putExtra("rewards_prize_id", prize.getId());
        startActivityForResult(intent, REDEEM_PRIZE);
    }
}
