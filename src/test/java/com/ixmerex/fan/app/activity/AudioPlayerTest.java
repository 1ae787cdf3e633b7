/*
 * Tests the home screen's audio panel and the helper that classifies a broadcast by its start and
 * end times. syncAndOpenHome starts the stub server, runs the launcher until it starts its next
 * activity, and builds that activity; another test class calls it through an access class. The
 * first test builds an audio resource from a seeded game, sees nothing play while it is upcoming,
 * then builds a live copy and toggles play and pause, checking which broadcast views show. The
 * second test feeds stateAt start, end and current times placed around a fixed noon.
 */
package com.ixmerex.fan.app.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.model.AudioResource;
import com.ixmerex.fan.app.model.AudioState;
import com.ixmerex.fan.app.model.presenter.MediaPlayerPresenter;
import com.ixmerex.fan.app.utils.AudioUtil;
import com.ixmerex.fan.model.realm.Game;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /** The launcher's sync against the stand-in backend, then the home screen it opens. */
    static HomeActivity syncAndOpenHome() throws Exception {
        // The server stays up for the rest of the test; the @After method stops it.
        StubServer.start();
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is kept in a one-element
        // array the lambda can write to; the wait ends once the launcher has started something.
        LoadingActivityTest.idleUntil(() -> (next[0] = Shadows.shadowOf(loading).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
    }

    @Test
    public void aGamesAudioOpensInThePanelAndPlaysAndPausesWhileLive() throws Exception {
        HomeActivity home = syncAndOpenHome();
        Game game = App.dataService().fetchGame("demo-game-1");
        // The first audio entry of the seeded game; the title, event name and Upcoming state come
        // from the stub server's data.
        AudioResource stored = new AudioUtil(game, game.getAudio().get(0), home).generateAudioResource();
        assertEquals("Demo Hawks Radio", stored.getTitle());
        assertEquals("Demo Hawks Football vs. Demo Owls", stored.getEventName());
        assertEquals(AudioState.Upcoming, stored.getState());

        View live = home.findViewById(R.id.audio_player_broadcast_live_container);
        View stopped = home.findViewById(R.id.audio_player_broadcast_stopped);
        MediaPlayerPresenter presenter = home.getMediaPlayerPresenter();
        presenter.openAudioPlayer(stored);
        // Runs the work openAudioPlayer posted to the main thread before the visibility is read.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, live.getVisibility()); // not on air yet: nothing plays

        // Times are in seconds: a start 60 s ago and an end 3600 s ahead put now inside the
        // window, so stateAt gives Live.
        long now = System.currentTimeMillis() / 1000;
        AudioResource onAir = new AudioResource(stored.getTitle(), stored.getSubtitle(), stored.getMediaUrl(),
                stored.getEventName(), stored.getBannerImageUrl(), null, now - 60, now + 3600,
                AudioUtil.stateAt(now - 60, now + 3600, now));
        assertEquals(AudioState.Live, onAir.getState());
        // Registers 60000 ms of media for this URL with the shadow player so it can prepare the
        // stream when the panel plays it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(onAir.getMediaUrl()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        presenter.openAudioPlayer(onAir);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, live.getVisibility());

        // The first click pauses, so the stopped view shows and the live one hides; the second
        // click resumes and the live view shows again.
        home.findViewById(R.id.playPauseController).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, stopped.getVisibility());
        assertEquals(View.GONE, live.getVisibility());

        home.findViewById(R.id.playPauseController).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, live.getVisibility());
        presenter.closeMediaPlayer();
    }

    @Test
    public void audioStateFollowsTheBroadcastTimes() {
        Calendar noon = Calendar.getInstance();
        // set leaves the current milliseconds in place, and dividing by 1000 drops them, so now is
        // noon to the second.
        noon.set(2030, Calendar.MARCH, 7, 12, 0, 0);
        long now = noon.getTimeInMillis() / 1000;
        // Noon keeps the two-hour window on the same day: 600 s on either side gives Live, a
        // window that ended 600 s ago gives Past, one starting 3600 s later today gives Today, and
        // one starting 86400 s later gives Upcoming.
        assertEquals(AudioState.Live, AudioUtil.stateAt(now - 600, now + 600, now));
        assertEquals(AudioState.Past, AudioUtil.stateAt(now - 7200, now - 600, now));
        assertEquals(AudioState.Today, AudioUtil.stateAt(now + 3600, now + 7200, now));
        assertEquals(AudioState.Upcoming, AudioUtil.stateAt(now + 86400, now + 90000, now));
    }
}
