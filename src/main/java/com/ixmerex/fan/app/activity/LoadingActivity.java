package com.ixmerex.fan.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.service.aws.AwsCallManager;

/**
 * The launcher, and the screen that a notification tap opens (through the NOTIFICATION_TAP alias,
 * which other apps can't start). A tap sends the class name of the screen it is meant for in the
 * "destination" extra; that screen is started with the same extras, and this one finishes. The
 * exported launcher entry ignores the extra. Without one, the backend's content is loaded into
 * the store, with its progress shown, and the home screen opens; if the backend can't be reached,
 * this screen says so and stays.
 */
public class LoadingActivity extends AppCompatActivity {

    public static final String DESTINATION = "destination";
    public static final String NOTIFICATION_TAP = "com.ixmerex.fan.app.activity.NotificationLoadingActivity";

    /**
     * The backend calls that fill the store before the home screen opens.
     */
    static final String[] SYNC_CALLS = {"school", "configuration", "arenas", "teams", "events", "places",
            "promotions", "guide tree", "container guides", "detail guides", "dfp configuration",
            "rewards configuration", "augmented reality", "videos", "FAQ", "api keys", "sponsors"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        String destination = getIntent().getStringExtra(DESTINATION);
        if (destination != null && getIntent().getComponent() != null
                && NOTIFICATION_TAP.equals(getIntent().getComponent().getClassName())) {
            try {
                Intent next = new Intent(getIntent());
                next.setClass(this, Class.forName(destination));
                startActivity(next);
                finish();
            } catch (ClassNotFoundException e) {
                // an unknown destination loads the content and opens the home screen instead
                sync();
            }
        } else {
            sync();
        }
    }

    private void sync() {
        final TextView text = findViewById(R.id.loading_text);
        AwsCallManager manager = new AwsCallManager(this);
        for (String call : SYNC_CALLS) {
            manager.addCall(call);
        }
        manager.doCalls(new AwsCallManager.CallManagerCallback() {
            @Override
            public void onFailure(String message) {
                findViewById(R.id.loading_progress).setVisibility(View.GONE);
                text.setText(R.string.service_unavailable);
            }

            @Override
            public void onUpdate(String message) {
                text.setText(message);
            }

            @Override
            public void onSuccess() {
                ((MainApplication) getApplication()).initializeCyneTor();
                HomeActivity.launch(LoadingActivity.this);
                finish();
            }
        });
    }
}
