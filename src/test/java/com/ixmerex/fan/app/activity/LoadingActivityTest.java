package com.ixmerex.fan.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    @Test
    public void launcherComesUpUnderTheManifestsApplication() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoadingActivity.class.getName(), launch.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(LoadingActivity.class, launch).setup().get();

        TextView text = activity.findViewById(R.id.loading_text);
        assertEquals(app.getString(R.string.loading), text.getText().toString());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void notificationTapOpensItsDestinationWithTheSameExtras() {
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class)
                .putExtra(LoadingActivity.DESTINATION, LoadingActivity.class.getName())
                .putExtra("NOTIFICATION_DATA_ID", "42");

        Activity activity = Robolectric.buildActivity(LoadingActivity.class, tap).setup().get();

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("NOTIFICATION_DATA_ID"));
        assertTrue(activity.isFinishing());
    }
}
