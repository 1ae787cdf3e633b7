/*
 * Shows a one-row list of the account link state, where swiping the row left either unlinks the
 * signed-in account or starts sign-in. The row is either the "my accounts" title joined to the
 * user's email by a comma, or the "linked account" title. The adapter shares the values list,
 * which the sign-in handler and the unlink dialog rewrite in place before notifying the adapter.
 * The swipe callback draws a red background with a remove icon only while signed in, and ignores
 * position 1.
 */
package com.belrelia.sdk.ui.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.core.managers.AXSLoginManager;
import com.belrelia.sdk.core.models.UserPreference;
import com.ixmerex.fan.app.R;
import com.belrelia.sdk.ui.activities.login.SignInActivity;
import com.belrelia.sdk.ui.adapters.LinkedAccountsAdapter;
import com.belrelia.sdk.ui.interfaces.LinkedAccountHandler;

import java.util.ArrayList;

public class LinkedAccountsActivity extends BaseActivity {

    /**
     * Handed to the adapter once and then only cleared and refilled, never replaced, so the
     * adapter keeps seeing the same list.
     */
    private ArrayList<String> values;
    private RecyclerView linkedAccountsList;
    /**
     * Adapter position of the row last drawn or swiped; the cancel button uses it to redraw that
     * row back into place.
     */
    private int currentItemPosition = 0;
    private ItemTouchHelper itemTouchHelper;
    private LinkedAccountsAdapter linkedAccountAdapter;
    /**
     * Position exempt from swipe drawing and handling; every path in this file keeps exactly one
     * entry, at index 0.
     */
    private static final int SWIPE_TO_LEFT_POSITION = 1;

    private void setUpListView() {
        linkedAccountsList = (RecyclerView) findViewById(android.R.id.list);
        values = new ArrayList<>();
        if (UserPreference.getInstance().isUserLoggedIn()) {
            values.add(getResources().getString(R.string.title_row_my_accounts) + "," + UserPreference.getInstance().getEmail());
        }
        else {
            values.add(getResources().getString(R.string.title_row_linked_account));
        }

        linkedAccountsList.setLayoutManager(new LinearLayoutManager(this));

        linkedAccountAdapter = new LinkedAccountsAdapter(this, values);
        linkedAccountsList.setAdapter(linkedAccountAdapter);

        // No drag directions (0) and only left swipes.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // super.onChildDraw is called only inside the signed-in branch, so for a
                // signed-out user the row view is not moved while the swipe runs.
                currentItemPosition = viewHolder.getAdapterPosition();
                if (UserPreference.getInstance().isUserLoggedIn()) {
                    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && currentItemPosition != SWIPE_TO_LEFT_POSITION) {
                        View itemView = viewHolder.itemView;
                        Paint paint = new Paint();
                        paint.setColor(getResources().getColor(android.R.color.holo_red_light));
                        Bitmap icon = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.ic_remove_circle_white_24dp);
                        // Centres the icon vertically, with integer division before the float
                        // conversion: a 144 px row and a 48 px icon give 72 - 24 = 48 px from the
                        // top.
                        float height = itemView.getHeight() / 2 - icon.getHeight() / 2;
                        float width = (float) icon.getWidth();
                        // The red rectangle spans from the right edge plus dX (negative for a left
                        // swipe) to the right edge: right 1080 and dX -300 give 780 to 1080. The
                        // icon sits 96 px in from the right edge.
                        c.drawRect((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom(), paint);
                        c.drawBitmap(icon, (float) itemView.getRight() - width - 96F, (float) itemView.getTop() + height, null);
                        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                    }
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Signed-in users get the unlink confirmation. Signed-out users have a handler
                // registered on SignInActivity before it starts, so a later sign-in can turn the
                // row into "my accounts" plus email.
                currentItemPosition = viewHolder.getAdapterPosition();
                if (currentItemPosition != SWIPE_TO_LEFT_POSITION) {
                    if (UserPreference.getInstance().isUserLoggedIn()) {
                        unlinkAccount();
                    }
                    else {
                        Intent intent = SignInActivity.createIntent(getApplicationContext(), true);
                        // Starting an activity from the application context requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        SignInActivity.setLinkedAccountHandler(new LinkedAccountHandler() {
                            @Override
                            public void refreshListData() {
                                values.clear();
                                String my_accounts = getApplicationContext().getResources().getString(R.string.title_row_my_accounts);
                                values.add(my_accounts + "," + UserPreference.getInstance().getEmail());
                                linkedAccountAdapter.notifyDataSetChanged();
                            }
                        });

                        // Redraws the swiped row so it returns to place instead of staying swiped
                        // away.
                        linkedAccountAdapter.notifyItemChanged(currentItemPosition);
                        getApplicationContext().startActivity(intent);
                    }
                }
            }
        };
        itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(linkedAccountsList);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.getInstance().trackPageView("linked accounts page");
        setContentView(R.layout.activity_linked_accounts);

        setUpListView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_linked_accounts, menu);
        return true;
    }

    /**
     * The dialog is non-cancelable, so one of the two buttons must be chosen. Confirming resets
     * the row to the "linked account" title before logging out; cancelling only redraws the swiped
     * row. The email is appended directly to the message string.
     */
    public void unlinkAccount() {
        String title = getResources().getString(R.string.title_unlink_account_alert);
        String message = getResources().getString(R.string.title_unlink_account_message);
        String buttonTitle = getResources().getString(R.string.title_unlink_account_button);
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setCancelable(false)
                .setMessage(message + UserPreference.getInstance().getEmail())
                .setPositiveButton(buttonTitle, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        AnalyticsManager.getInstance().trackAction("linked accounts page", "tapped", "unlink_account");
                        values.clear();
                        values.add(getResources().getString(R.string.title_row_linked_account));
                        linkedAccountAdapter.notifyDataSetChanged();
                        AXSLoginManager.getInstance().logout();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.button_title_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        linkedAccountAdapter.notifyItemChanged(currentItemPosition);
                    }
                })
                .setIcon(R.drawable.ic_account_circle_black_24dp)
                .show();
    }
}
