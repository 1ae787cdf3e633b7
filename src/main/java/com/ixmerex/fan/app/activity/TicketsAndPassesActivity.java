/*
 * Lists the stored school's ticketing options in a ListView built in code. Ticketmaster presence
 * configurations come first, then the doors of the experience app configuration, then the
 * FlashSeats configurations. Two parallel lists are filled in step: a label and a Runnable for
 * each option. With no stored school, or none of the three configurations, the list is empty.
 */
package com.ixmerex.fan.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.utils.ExperienceHelper;
import com.ixmerex.fan.app.utils.FlashSeatsUtil;
import com.ixmerex.fan.model.realm.ExperienceDoorConfiguration;
import com.ixmerex.fan.model.realm.FlashSeatsConfiguration;
import com.ixmerex.fan.model.realm.School;
import com.ixmerex.fan.model.realm.TicketmasterPresenceConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The school's ticketing options, when it has more than one: its Ticketmaster options, its web
 * doors and its FlashSeats options, listed; a tap opens the option as DeepLinkUtil opens a single one.
 */
public class TicketsAndPassesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.tickets_and_passes_title);
        List<String> options = new ArrayList<>();
        // opens[i] is the action for options[i]. Each option must add exactly one entry to both
        // lists, or a tap runs another row's action.
        List<Runnable> opens = new ArrayList<>();
        School school = App.dataService().fetchSchool();
        if (school != null) {
            if (school.getTicketmasterPresenceConfigurations() != null) {
                for (TicketmasterPresenceConfiguration option : school.getTicketmasterPresenceConfigurations()) {
                    options.add(option.getTitle());
                    // A Ticketmaster option opens TicketmasterActivity with the option's Android
                    // consumer key and its title as extras. The title extra becomes that screen's
                    // title.
                    opens.add(() -> startActivity(new Intent(this, TicketmasterActivity.class)
                            .putExtra("ticketmaster_consumer_key", option.getAndroid().getConsumerKey())
                            .putExtra("ticketmaster_name", option.getTitle())));
                }
            }
            if (school.getExpappConfiguration() != null) {
                for (ExperienceDoorConfiguration door : school.getExpappConfiguration().getDoors()) {
                    // A door is labelled by its door type, and the same type is passed with its
                    // parameter to ExperienceHelper.openDoor.
                    options.add(door.getDoorType());
                    opens.add(() -> ExperienceHelper.openDoor(school, this, door.getDoorType(), door.getParameter()));
                }
            }
            if (school.getFlashSeatsConfiguration() != null) {
                for (FlashSeatsConfiguration option : school.getFlashSeatsConfiguration()) {
                    options.add(option.getTitle());
                    opens.add(() -> FlashSeatsUtil.GetInstance().launchActivity(this, getApplication(), option));
                }
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, options));
        // The position indexes opens directly because the ArrayAdapter shows options in the same
        // order they were added.
        list.setOnItemClickListener((parent, view, position, id) -> opens.get(position).run());
        setContentView(list);
    }
}
