/*
 * Inflates one fixed layout and adds no data, listeners or state of its own.
 */
package com.belrelia.sdk.ui.activities.flashseats;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixmerex.fan.app.R;

public class NearestEntryGateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_flash_seats_nearest_entry_gate);
    }
}
