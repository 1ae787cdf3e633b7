package com.ixmerex.fan.app.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The school's Ticketmaster tickets, under the option's title ("ticketmaster_name"), for the
 * consumer key "ticketmaster_consumer_key".
 */
public class TicketmasterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("ticketmaster_name"));
    }
}
