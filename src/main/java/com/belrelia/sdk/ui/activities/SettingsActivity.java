/*
 * Shows a one-row list of the account link state. When signed in, swiping that row left unlinks
 * the account; when signed out, it starts sign-in. setUpListView builds the row text from
 * UserPreference and attaches an ItemTouchHelper whose callbacks draw the swipe background and
 * route the swipe. unlinkAccount confirms the unlink in a dialog. currentItemPosition is written
 * by the swipe callbacks and tells the dialog's cancel button which row to redraw.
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

public class SettingsActivity extends BaseActivity {

    /**
     * Adapter position at which a swipe neither draws a background nor acts.
     */
    private static final int SWIPE_TO_LEFT_POSITION = 1;

    /**
     * Row strings backing the adapter. The list is shared with it, so clear and add followed by
     * notifyDataSetChanged changes what is shown.
     */
    private ArrayList<String> values;
    private LinkedAccountsAdapter linkedAccountAdapter;
    private RecyclerView linkedAccountsList;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Position of the row last drawn or swiped, read later by the cancel handler.
     */
    private int currentItemPosition = 0;

    private void setUpListView() {

        linkedAccountsList = findViewById(android.R.id.list);
        values = new ArrayList<>();

        if (UserPreference.getInstance().isUserLoggedIn()) {
            // Title and email go into one entry, joined by a comma.
            values.add(getResources().getString(R.string.title_row_my_accounts) + "," + UserPreference.getInstance().getEmail());
        } else {
            values.add(getResources().getString(R.string.title_row_linked_account));
        }

        linkedAccountsList.setLayoutManager(new LinearLayoutManager(this));

        linkedAccountAdapter = new LinkedAccountsAdapter(this, values);
        linkedAccountsList.setAdapter(linkedAccountAdapter);

        // No drag flags and only LEFT as the swipe direction, so rows cannot be reordered and a
        // right swipe does nothing.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

                currentItemPosition = viewHolder.getAdapterPosition();

                // super.onChildDraw is called only inside this branch, so when signed out, no
                // background is drawn and the row is not moved with the finger.
                if (UserPreference.getInstance().isUserLoggedIn() && actionState == ItemTouchHelper.ACTION_STATE_SWIPE && currentItemPosition != SWIPE_TO_LEFT_POSITION) {

                    View itemView = viewHolder.itemView;
                    Paint p = new Paint();
                    p.setColor(getResources().getColor(android.R.color.holo_red_light));

                    Bitmap icon = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.ic_remove_circle_white_24dp);
                    // Vertical offset that centres the icon, using integer division: a 120 px row
                    // and a 48 px icon give 60 - 24 = 36.
                    float height = itemView.getHeight() / 2 - icon.getHeight() / 2;
                    float width = icon.getWidth();

                    // dX is negative on a left swipe, so the rectangle spans from right + dX to
                    // the right edge and grows as the swipe goes on.
                    c.drawRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom(), p);
                    // The icon sits 8 * 12 = 96 px plus its own width in from the right edge.
                    c.drawBitmap(icon, itemView.getRight() - width - 8 * 12, itemView.getTop() + height, null);
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }

            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

                currentItemPosition = viewHolder.getAdapterPosition();
                // On a swipe, signed-in users get the unlink dialog and signed-out users are sent
                // to SignInActivity.
                if (currentItemPosition != SWIPE_TO_LEFT_POSITION) {

                    if (UserPreference.getInstance().isUserLoggedIn()) {
                        unlinkAccount();
                    } else {

                        Intent merge_intent = SignInActivity.createIntent(getApplicationContext(), true);
                        // Starting an activity from the application context requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        merge_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        // The handler is stored statically on SignInActivity. After sign-in it
                        // replaces the row with the my-accounts entry for the new email.
                        SignInActivity.setLinkedAccountHandler(new LinkedAccountHandler() {
                            @Override
                            public void refreshListData() {
                                values.clear();
                                values.add(getApplicationContext().getResources().getString(R.string.title_row_my_accounts) + "," + UserPreference.getInstance().getEmail());
                                linkedAccountAdapter.notifyDataSetChanged();
                            }
                        });

                        // Rebinding the swiped row brings it back into view; otherwise it stays
                        // swiped off screen.
                        linkedAccountAdapter.notifyItemChanged(currentItemPosition);
                        getApplicationContext().startActivity(merge_intent);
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

        setTrackPageName("linked accounts page");
        setContentView(R.layout.activity_linked_accounts);

        setUpListView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_linked_accounts, menu);
        return true;
    }

    public void unlinkAccount() {

        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.title_unlink_account_alert))
                .setCancelable(false)
                .setMessage(getResources().getString(R.string.title_unlink_account_message) + UserPreference.getInstance().getEmail())
                .setPositiveButton(getResources().getString(R.string.title_unlink_account_button), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        AnalyticsManager.getInstance().trackAction("linked accounts page", "tapped", "unlink_account");
                        // Confirming replaces the row with the unlinked title before logging out.
                        values.clear();
                        values.add(getResources().getString(R.string.title_row_linked_account));
                        linkedAccountAdapter.notifyDataSetChanged();
                        AXSLoginManager.getInstance().logout();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.button_title_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel rebinds the swiped row so it slides back. The dialog cannot be
                        // dismissed any other way.
                        linkedAccountAdapter.notifyItemChanged(currentItemPosition);
                    }
                })
                .setIcon(R.drawable.ic_account_circle_black_24dp)
                .show();


    }

}
