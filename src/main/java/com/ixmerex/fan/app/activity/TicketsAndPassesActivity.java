package com.ixmerex.fan.app.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.model.realm.ExperienceDoorConfiguration;
import com.ixmerex.fan.model.realm.FlashSeatsConfiguration;
import com.ixmerex.fan.model.realm.School;
import com.ixmerex.fan.model.realm.TicketmasterPresenceConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The school's ticketing options, when it has more than one: its Ticketmaster options, its web
 * doors and its FlashSeats options, listed.
 */
public class TicketsAndPassesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.tickets_and_passes_title);
        List<String> options = new ArrayList<>();
        School school = App.dataService().fetchSchool();
        if (school != null) {
            if (school.getTicketmasterPresenceConfigurations() != null) {
                for (TicketmasterPresenceConfiguration option : school.getTicketmasterPresenceConfigurations()) {
                    options.add(option.getTitle());
                }
            }
            if (school.getExpappConfiguration() != null) {
                for (ExperienceDoorConfiguration door : school.getExpappConfiguration().getDoors()) {
                    options.add(door.getDoorType());
                }
            }
            if (school.getFlashSeatsConfiguration() != null) {
                for (FlashSeatsConfiguration option : school.getFlashSeatsConfiguration()) {
                    options.add(option.getTitle());
                }
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, options));
        setContentView(list);
    }
}
