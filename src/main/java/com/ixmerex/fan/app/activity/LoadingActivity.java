package com.ixmerex.fan.app.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixmerex.fan.app.R;

/**
 * The launcher, and the screen that a notification tap opens. A tap sends the class name of the
 * screen it is meant for in the "destination" extra; that screen is started with the same
 * extras, and this one finishes.
 */
public class LoadingActivity extends AppCompatActivity {

    public static final String DESTINATION = "destination";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        String destination = getIntent().getStringExtra(DESTINATION);
        if (destination != null) {
            try {
                Intent next = new Intent(getIntent());
                next.setClass(this, Class.forName(destination));
                startActivity(next);
                finish();
            } catch (ClassNotFoundException e) {
                // an unknown destination leaves the user here
            }
        }
    }
}
