/*
 * Launches VideoActivity from the home screen for the first on-demand video in the app's data
 * store, checks the launch intent's component and URL extra, then builds the activity from that
 * same intent. The built screen must show the video's title and have its player playing, and must
 * keep playing after a pause and resume.
 */
package com.ixmerex.fan.app.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.app.activity.LoadingActivityTestAccess;
import com.ixmerex.fan.model.realm.OnDemandVideo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void anOnDemandVideoFromTheStorePlaysItsUrlWithItsTitle() throws Exception {
        HomeActivity home = LoadingActivityTestAccess.syncAndOpenHome();
        // Read after syncAndOpenHome returns; the title check fixes which record comes first.
        OnDemandVideo video = App.dataService().fetchOnDemandVideos().get(0);
        assertEquals("Demo Hawks Season Preview", video.getTitle());

        VideoActivity.launch(home, video.getUrl(), video.getTitle(), video.getSubtitle(), null, null, video.getUnformattedDescription());
        Intent started = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/fan/video/demo-video-1.m3u8", started.getStringExtra(VideoActivity.VIDEO_URL));

        // setup runs create, start and resume on the activity built from the captured intent, so
        // its extras are the ones launch put in.
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, started).setup();
        VideoActivity activity = controller.get();
        // The title is shown in the detailSubtitle view.
        assertEquals("Demo Hawks Season Preview", ((TextView) activity.findViewById(R.id.detailSubtitle)).getText().toString());
        assertTrue(((PlayerView) activity.findViewById(R.id.playerView)).getPlayer().isPlaying());
        controller.pause().resume(); // back in front, it plays on
        assertTrue(((PlayerView) activity.findViewById(R.id.playerView)).getPlayer().isPlaying());
    }
}
