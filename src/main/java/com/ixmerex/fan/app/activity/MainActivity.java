/*
 * Base screen for content pages that hosts a sliding-up audio player panel and keeps it in step
 * with a media player presenter. A subclass supplies the presenter through injectDependencies. The
 * presenter then calls back into the screen (onPlaybackStateChanged, setupView, updateUi), and the
 * screen turns each PlaybackStateCompat state into icon, spinner and visibility changes. A
 * 5-second poll, kept in static fields, moves the static AudioResource from Today to Live and from
 * Live to Past by comparing epoch seconds with its start and end times. The static launch helpers
 * start a subclass with a parceled AppContext, and handleIntent either routes it to another
 * activity or adds a fragment here.
 */
package com.ixmerex.fan.app.activity;

import io.reactivex.Observable;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.schedulers.Timed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.ar.ArActivity;
import com.ixmerex.fan.app.activity.team.TeamActivity;
import com.ixmerex.fan.app.model.AudioResource;
import com.ixmerex.fan.app.model.AudioState;
import com.ixmerex.fan.app.model.MediaResource;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.app.model.presenter.MediaPlayerPresenter;
import com.ixmerex.fan.app.model.view.MediaPlayerView;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.AudioUtil;
import com.ixmerex.fan.app.widget.ScrimInsetsFrameLayout;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.service.RemoteLogger;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.format.PeriodFormat;
import org.parceler.Parcels;

public abstract class MainActivity extends BaseActivity implements ScrimInsetsFrameLayout.OnInsetsCallback,
    MediaPlayerView,
    MediaPlayerPresenter.UpdateUiCallback {
  /**
   * Intent extra key for the on-screen x coordinate of the tapped card. onCreate reads it into
   * cardXLocationOnScreen, and finishTransition uses it to pick the exit animation.
   */
  public static final String CARD_X_LOCATION = "CARD_X_LOCATION";
  /**
   * Intent extra key under which launch stores the Parcels-wrapped AppContext that handleIntent
   * unwraps.
   */
  public static final String APP_CONTEXT = "appContext";
  private static final String AUDIO_PLAYER_STATE = "audioPlayerState";
  private static final String AUDIO_PLAYER_PANEL_STATE = "audioPlayerPanelState";

  /**
   * These five fields are static, so the poll and its subscription state are shared by every
   * MainActivity subclass instance in the process, not held per screen.
   */
  private static DisposableObserver<Timed<Long>> audioIntervalObserver;
  /**
   * Audio item shared across screens, set through setAudioResource. The poll, setupView and the
   * close handler call methods on it directly, so it must be set before any of them run.
   */
  private static AudioResource audioResource;
  /**
   * Handle to the running poll. subscribe stores the observer itself here, because a
   * DisposableObserver is also a Disposable; disposing it stops the interval.
   */
  private static io.reactivex.disposables.Disposable sub;
  /**
   * True from subscribe until dispose. It stops a second interval from being started and makes a
   * repeated dispose do nothing.
   */
  private static boolean isSubscribed = false;
  /**
   * Instance whose subscribe started the current poll. onDestroy disposes only when it is this
   * instance, and a subscribe from another instance restarts the poll under that instance.
   */
  private static MainActivity pollOwner;

  /**
   * Must be set by the subclass's injectDependencies, because onCreate calls into it straight
   * after injection.
   */
  MediaPlayerPresenter mediaPlayerPresenter;

  @BindView(R.id.activity_home_top)
  @Nullable
  RelativeLayout activity_home_top;

  @BindView(R.id.description)
  RobotoTextView description;

  @BindView(R.id.totalDuration)
  RobotoTextView totalDuration;

  @BindView(R.id.currentPosition)
  RobotoTextView currentPosition;

  @BindView(R.id.title)
  RobotoTextView title;

  @BindView(R.id.header_title)
  RobotoTextView headerTitle;

  @BindView(R.id.header_progress_bar)
  ProgressBar headerProgressBar;

  @BindView(R.id.audio_player_broadcast_progress_bar)
  ProgressBar broadcastProgressBar;

  @BindView(R.id.audio_player_broadcast_live_container)
  LinearLayout broadcastLiveContainer;

  @BindView(R.id.audio_player_broadcast_stopped)
  RobotoTextView broadcastStopped;

  @BindView(R.id.slidingLayout)
  SlidingUpPanelLayout slidingUpPanelLayout;

  @BindView(R.id.playPauseController)
  ImageView playPauseController;


  @BindView(R.id.playPause)
  ImageView playPause;

  @BindView(R.id.seekbar)
  SeekBar seekBar;

  @BindView(R.id.audio_player_header)
  LinearLayout collapsedMediaController;

  @BindView(R.id.icon_expand)
  ImageView iconExpand;

  @BindView(R.id.icon_collapse)
  ImageView iconCollapse;

  @BindView(R.id.audio_album_art)
  ImageView audioAlbumArt;

  @BindView(R.id.close)
  ImageView close;

  @BindView(R.id.jump_forward)
  ImageView jumpForward;

  @BindView(R.id.next)
  ImageView next;

  @BindView(R.id.jump_back)
  ImageView jumpBack;

  @BindView(R.id.prev)
  ImageView prev;

  @BindView(R.id.audio_player_drawer_layout)
  DrawerLayout drawerLayout;

  @BindView(R.id.main_scrim_insets_layout)
  ScrimInsetsFrameLayout mainScrimInset;

  /**
   * Created lazily by getDrawerToggle the first time it is needed.
   */
  protected ActionBarDrawerToggle drawerToggle;
  /**
   * Pixel x of the card that opened this screen; it is 0 when the extra was not sent, which
   * selects the left exit animation.
   */
  protected int cardXLocationOnScreen = 0;
  /**
   * Seek target taken from a user drag, in the seek bar's units. It is -1 when no seek is pending.
   */
  private long position = -1;
  /**
   * While true, updateUi leaves the seek bar and position label alone, so the periodic refresh
   * does not pull the thumb away from the user's finger.
   */
  private boolean touchingSeekbar = false;
  /**
   * Link opened when the album art is tapped; setupView copies it from the audio resource.
   */
  private String bannerExternalUrl;

  /**
   * Ticks every 5 seconds on RxJava's default computation scheduler. The tick value and its
   * measured gap are never read; only the fact that a tick arrived matters.
   */
  private Observable<Timed<Long>> audioIntervalObservable() {
    return Observable.interval(5, TimeUnit.SECONDS).timeInterval();
  }

  /**
   * Built lazily and rebuilt after dispose sets it to null. A DisposableObserver can be subscribed
   * only once, and this anonymous observer is bound to the instance that created it.
   */
  private DisposableObserver<Timed<Long>> audioIntervalObserver() {
    if (audioIntervalObserver == null) {
      audioIntervalObserver = new DisposableObserver<Timed<Long>>() {
        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Timed<Long> interval) {
          // Live items are checked for having ended and Today items for having started; any other
          // state ignores the tick. Both checks change views, so they are posted to the UI thread
          // from the timer thread.
          if (getAudioResource().getState() == AudioState.Live) {
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                checkToChangePast();
              }
            });
          } else if (getAudioResource().getState() == AudioState.Today) {
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                checkToChangeLive();
              }
            });
          }
        }

      };
    }
    return audioIntervalObserver;
  }

  /**
   * Times are epoch seconds and both bounds are strict. For example, with start 1000, end 4600 and
   * now 1005, the item becomes Live and updateFromState(Live) keeps the poll and enables playback.
   */
  private void checkToChangeLive() {
    long now = getNow();

    if (now > getAudioResource().getAudioStartTime() &&
        now < getAudioResource().getAudioEndTime()) {
      getAudioResource().setState(AudioState.Live);
      updateFromState(AudioState.Live);
    }
  }

  /**
   * Because end must be after start, an item whose end time is not later than its start, such as
   * an end of 0, is never moved to Past by the poll.
   */
  private void checkToChangePast() {
    long now = getNow();

    if (getAudioResource().getAudioEndTime() > getAudioResource().getAudioStartTime() &&
        now > getAudioResource().getAudioEndTime()) {
      getAudioResource().setState(AudioState.Past);
      updateFromState(AudioState.Past);
    }
  }

  /**
   * Dims and blocks the large play button, stops audio, hides the live badge and stops the
   * presenter. The work is posted to the UI thread so it can be called from the timer path as
   * well.
   */
  private void disableAudio() {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        playPauseController.setAlpha(0.5f);
        playPauseController.setClickable(false);
        mediaPlayerPresenter.stopAudio();
        broadcastLiveContainer.setVisibility(View.GONE);
        mediaPlayerPresenter.onStop();
      }
    });

  }

  /**
   * Splits milliseconds into hours, minutes and seconds; hours appear only when non-zero, and
   * minutes and seconds are padded to two digits. For example, 3,725,000 ms becomes 1 h, 2 min and
   * 5 s, giving "1:02:05", while 65,000 ms gives "01:05".
   */
  private String formatTimeString(long timeMS) {
    long hours = TimeUnit.MILLISECONDS.toHours(timeMS);
    timeMS -= TimeUnit.HOURS.toMillis(hours);
    long minutes = TimeUnit.MILLISECONDS.toMinutes(timeMS);
    timeMS -= TimeUnit.MINUTES.toMillis(minutes);
    long seconds = TimeUnit.MILLISECONDS.toSeconds(timeMS);

    StringBuilder sb = new StringBuilder();
    if (hours > 0) {
      sb.append(hours)
          .append(":");
    }
    if (minutes < 10) {
      sb.append('0');
    }

    sb.append(minutes)
        .append(":");
    if (seconds < 10) {
      sb.append('0');
    }
    sb.append(seconds);

    return sb.toString();
  }

  public static AudioResource getAudioResource() {
    return audioResource;
  }

  /**
   * Builds the description text for a state. Today shows the time left until the start: the start
   * time in seconds is multiplied by 1000 for DateTime, and the period drops seconds and
   * milliseconds, so only hours and minutes are printed. Live uses the item's own subtitle.
   */
  private String getAudioSubtitleText(AudioState state) {
    switch (state) {
      case Upcoming:
        return getResources().getString(R.string.audio_upcoming_subtitle,
            AudioUtil.timeStringFromEpoch(audioResource.getAudioStartTime()),
            AudioUtil.dateStringFromEpoch(audioResource.getAudioStartTime()));
      case Today:
        DateTime now = DateTime.now();
        DateTime then = new DateTime(audioResource.getAudioStartTime() * 1000);
        PeriodType type = PeriodType.standard().withSecondsRemoved().withMillisRemoved();
        Period period = new Period(now, then, type);

        String time = PeriodFormat.getDefault().print(period);

        return getResources().getString(R.string.audio_starts_in_subtitle, time, AudioUtil.timeStringFromEpoch(audioResource.getAudioStartTime()));
      case Past:
        return getResources().getString(R.string.audio_past_subtitle);
      case Live:
        return audioResource.getSubtitle();

    }
    // Reached only for a state the switch does not list.
    return "";
  }

  /**
   * Whole epoch seconds, the same unit as the audio start and end times.
   */
  private long getNow() {
    return System.currentTimeMillis() / 1000;
  }

  /**
   * Plain launch with no transition animation, used directly and as the fallback of the animated
   * overload.
   */
  public static <T extends MainActivity> void launch(Activity activity, AppContext appContext, Class<T> clazz) {
    Intent intent = new Intent(activity, clazz);
    intent.putExtra(APP_CONTEXT, Parcels.wrap(appContext));
    ContextCompat.startActivity(activity, intent, null);
  }

  /**
   * Falls back to the plain launch when the card has no logo view or the logo has no drawable.
   * Otherwise it records the card's screen x so the closing animation can slide toward the same
   * third of the screen.
   */
  public static <T extends MainActivity> void launch(Activity activity, AppContext appContext, View view, Class<T> clazz) {
    ImageView imageView = (ImageView) view.findViewById(R.id.grid_item_logo);
    if (imageView == null || imageView.getDrawable() == null) {
      launch(activity, appContext, clazz);
      return;
    }

    int[] loc = new int[2];
    view.getLocationOnScreen(loc);

    Intent intent = new Intent(activity, clazz);
    intent.putExtra(APP_CONTEXT, Parcels.wrap(appContext));
    intent.putExtra(CARD_X_LOCATION, loc[0]);

    Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
    // Without a bitmap the whole card scales up from its own bounds; with one, the logo bitmap
    // scales up from the logo's top-left corner.
    if (bitmap == null) {
      ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(
          view, 0, 0, view.getWidth(), view.getHeight()
      );
      ContextCompat.startActivity(activity, intent, options.toBundle());
      return;
    }
    ActivityOptionsCompat options = ActivityOptionsCompat.makeThumbnailScaleUpAnimation(
        imageView, bitmap, 0, 0
    );

    ContextCompat.startActivity(activity, intent, options.toBundle());
  }

  /**
   * Adds bottom padding equal to the player offset so the collapsed panel does not cover the last
   * content. The view is nullable because not every layout has it.
   */
  private void pushHomeCardsUp(boolean isPushUp) {
    if (activity_home_top == null) {
      return;
    }

    if (isPushUp) {
      int height = getResources().getDimensionPixelOffset(R.dimen.offset_for_media_player);
      activity_home_top.setPadding(0, 0, 0, height);
    } else {
      activity_home_top.setPadding(0, 0, 0, 0);
    }

  }

  /**
   * Shows the playback state's error message when it has at least one character, otherwise a
   * generic error string, and clears the description.
   */
  private void setAudioErrorView(PlaybackStateCompat playbackState) {
    showHeaderProgressBar(false);
    showAudioPlayerBroadcastStatus(playbackState);
    playPause.setImageResource(R.drawable.ic_play_24dp);
    playPauseController.setImageResource(R.drawable.ic_play_24dp);
    if (playbackState.getErrorMessage() != null && playbackState.getErrorMessage().length() >= 1) {
      title.setText(playbackState.getErrorMessage());
    } else {
      title.setText(getString(R.string.playback_error));
    }
    description.setText(null);
  }

  /**
   * A paused item brings a hidden panel back in its collapsed form and pads the content for it; a
   * panel already shown keeps its state.
   */
  private void setAudioPausedView(PlaybackStateCompat playbackState) {
    showHeaderProgressBar(false);
    showAudioPlayerBroadcastStatus(playbackState);
    playPause.setImageResource(R.drawable.ic_play_24dp);
    playPauseController.setImageResource(R.drawable.ic_play_24dp);

    if (slidingUpPanelLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.HIDDEN)) {
      slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
      pushHomeCardsUp(true);
    }
  }

  /**
   * Same panel rule as the paused view, but with pause icons because audio is running.
   */
  private void setAudioPlayingView(PlaybackStateCompat playbackState) {
    showHeaderProgressBar(false);
    showAudioPlayerBroadcastStatus(playbackState);
    playPause.setImageResource(R.drawable.ic_pause_24dp);
    playPauseController.setImageResource(R.drawable.ic_pause_24dp);
    if (slidingUpPanelLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.HIDDEN)) {
      slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
      pushHomeCardsUp(true);
    }
  }

  public static void setAudioResource(AudioResource audioResource) {
    MainActivity.audioResource = audioResource;
  }

  /**
   * Stopping only resets the icons and indicators; the panel state is left as it is.
   */
  private void setAudioStoppedView(PlaybackStateCompat playbackState) {
    showHeaderProgressBar(false);
    showAudioPlayerBroadcastStatus(playbackState);
    playPause.setImageResource(R.drawable.ic_play_24dp);
    playPauseController.setImageResource(R.drawable.ic_play_24dp);
  }

  private void setConnectingView(PlaybackStateCompat playbackState) {
    showHeaderProgressBar(true);
    showAudioPlayerBroadcastStatus(playbackState);
  }

  private void setConnectionErrorView() {
    title.setText(getString(R.string.audio_connection_error));
    description.setText(null);
    headerProgressBar.setVisibility(View.GONE);
    broadcastProgressBar.setVisibility(View.GONE);
  }

  /**
   * The album art is fully opaque only when the panel is expanded, and hidden when it is collapsed
   * or hidden. In any other panel state the alpha is left to onMediaPlayerPanelSlide.
   */
  private void setupBannerImageAlpha() {
    if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
      audioAlbumArt.setAlpha(1.0f);
    } else if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED ||
        slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN) {
      audioAlbumArt.setAlpha(0.0f);
    }
  }

  private boolean shouldPlayAudio() {
    long now = System.currentTimeMillis() / 1000;


    if (now < getAudioResource().getAudioStartTime()) {
      return false;
    }
    if (now > getAudioResource().getAudioEndTime()) {
      getAudioResource().setState(AudioState.Past);
      return false;
    }


    return true;
  }

  /**
   * Chooses which of three indicators shows: the spinner, the live badge or the stopped label.
   * Stopped and error hide all three. The header button is disabled while connecting or buffering
   * so taps cannot pile up during setup. Any other state is only logged.
   */
  private void showAudioPlayerBroadcastStatus(PlaybackStateCompat playbackState) {
    switch (playbackState.getState()) {
      case PlaybackStateCompat.STATE_STOPPED:
      case PlaybackStateCompat.STATE_ERROR:
        broadcastProgressBar.setVisibility(View.GONE);
        broadcastLiveContainer.setVisibility(View.GONE);
        broadcastStopped.setVisibility(View.GONE);
        playPause.setEnabled(true);
        break;
      case PlaybackStateCompat.STATE_CONNECTING:
      case PlaybackStateCompat.STATE_BUFFERING:
        broadcastProgressBar.setVisibility(View.VISIBLE);
        broadcastLiveContainer.setVisibility(View.GONE);
        broadcastStopped.setVisibility(View.GONE);
        playPause.setEnabled(false);
        break;

      case PlaybackStateCompat.STATE_PAUSED:
        broadcastProgressBar.setVisibility(View.GONE);
        broadcastLiveContainer.setVisibility(View.GONE);
        broadcastStopped.setVisibility(View.VISIBLE);
        playPause.setEnabled(true);
        break;

      case PlaybackStateCompat.STATE_PLAYING:
        broadcastProgressBar.setVisibility(View.GONE);
        broadcastLiveContainer.setVisibility(View.VISIBLE);
        broadcastStopped.setVisibility(View.GONE);
        playPause.setEnabled(true);
        break;

      default:
        timber.log.Timber.w("Playback State is not handled: %d", playbackState.getState());
    }
  }

  /**
   * While connecting, the spinner takes the header play/pause button's place.
   */
  private void showHeaderProgressBar(boolean showProgressBar) {
    if (showProgressBar) {
      playPause.setVisibility(View.GONE);
      headerProgressBar.setVisibility(View.VISIBLE);
    } else {
      playPause.setVisibility(View.VISIBLE);
      headerProgressBar.setVisibility(View.GONE);
    }
  }

  /**
   * When another instance owns the poll it is disposed first, so only one interval runs and its
   * callbacks reach this screen through a freshly built observer.
   */
  private void subscribe() {
    if (isSubscribed && pollOwner != this) {
      dispose();
    }
    if (!isSubscribed) {
      Observable<Timed<Long>> observable = audioIntervalObservable();
      DisposableObserver<Timed<Long>> observer = audioIntervalObserver();
      observable.subscribeWith(observer);

      sub = (io.reactivex.disposables.Disposable) observer;
      isSubscribed = true;
      pollOwner = this;
    }
  }

  /**
   * Clearing the observer and owner makes the next subscribe build a new observer bound to its
   * caller.
   */
  private void dispose() {
    if (isSubscribed) {
      sub.dispose();

      isSubscribed = false;

      audioIntervalObserver = null;
      pollOwner = null;
    } else {
      return;
    }
  }

  /**
   * Runs immediately when already on the UI thread. In updateFromState(Live), this text therefore
   * replaces the Live subtitle that was set just before.
   */
  private void enableAudio() {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        playPauseController.setAlpha(1.0f);
        playPauseController.setBackgroundColor(0);
        playPauseController.setClickable(true);
        description.setText(getResources().getString(R.string.audio_broadcast_live));
      }
    });
  }

  /**
   * Live and Today keep the poll running because they can still change. Past and Upcoming stop it,
   * so an Upcoming item is not moved forward by the poll. Every state except Live disables
   * playback.
   */
  private void updateFromState(AudioState state) {
    switch (state) {
      case Live:
        subscribe();
        description.setText(getAudioSubtitleText(AudioState.Live));
        enableAudio();
        break;
      case Past:
        dispose();
        description.setText(getAudioSubtitleText(AudioState.Past));
        disableAudio();
        break;
      case Today:
        subscribe();
        description.setText(getAudioSubtitleText(AudioState.Today));
        disableAudio();
        break;
      case Upcoming:
        dispose();
        description.setText(getAudioSubtitleText(AudioState.Upcoming));
        disableAudio();
        break;
    }
  }

  /**
   * Picks the exit animation by which third of the display width the card was in. For example, on
   * a 1080-pixel display the thirds end at 360 and 720, so a card at x 500 uses the center slide.
   */
  @Override
  protected void finishTransition() {
    Display display = getWindowManager().getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);

    int width = size.x / 3;
    int transitionId;
    if (cardXLocationOnScreen <= width) {
      transitionId = R.anim.slide_out_left_exit;
    } else if (cardXLocationOnScreen <= width * 2) {
      transitionId = R.anim.slide_out_center_exit;
    } else {
      transitionId = R.anim.slide_out_right_exit;
    }

    // Calling overridePendingTransition right after finish applies these animations to this
    // screen's exit.
    finish();
    overridePendingTransition(R.anim.slide_stay_exit, transitionId);
  }

  @Override
  public Context getContext() {
    return this;
  }

  public DrawerLayout getDrawerLayout() {
    return drawerLayout;
  }

  /**
   * Created on first use; the drawer callbacks only forward to the superclass.
   */
  public ActionBarDrawerToggle getDrawerToggle() {
    if (drawerToggle == null) {
      drawerToggle = new ActionBarDrawerToggle(this,
          drawerLayout,
          toolbar,
          R.string.navigation_drawer_open,
          R.string.navigation_drawer_close) {

        @Override
        public void onDrawerClosed(View view) {
          super.onDrawerClosed(view);
        }

        /** Called when a drawer has settled in a completely open state. */
        @Override
        public void onDrawerOpened(View drawerView) {
          super.onDrawerOpened(drawerView);
        }
      };
    }
    return drawerToggle;
  }

  @Override
  public int getLayoutResource() {
    return R.layout.activity_main;
  }

  public MediaPlayerPresenter getMediaPlayerPresenter() {
    return mediaPlayerPresenter;
  }

  /**
   * TEAM contexts open TeamActivity with the team id and close this screen, AR contexts open
   * ArActivity, and every other context adds a fragment here. A missing context, or any throwable
   * raised while routing, sends the user to HomeActivity instead.
   */
  protected void handleIntent(Intent intent) {
    final AppContext appContext;
    if (intent != null && intent.hasExtra(APP_CONTEXT)) {
      appContext = Parcels.unwrap(intent.getParcelableExtra(APP_CONTEXT));
    } else {
      appContext = null;
    }
    try {
      if (appContext != null) {

        if (appContext.getViewType() == ViewType.TEAM) {
          Intent intentHome = new Intent(this, TeamActivity.class);
          intentHome.putExtra("team_id", appContext.getId());
          startActivity(intentHome);
          finish();
        } else if (appContext.getViewType() == ViewType.AR) {
          Intent intentAr = new Intent(this, ArActivity.class);
          startActivity(intentAr);
          finish();
        } else {
          addFragment(appContext);
        }

      } else {
        HomeActivity.launch(this);
        finish();
      }
    } catch (Throwable e) {
      timber.log.Timber.w(e, "Defaulting to HOME");
      HomeActivity.launch(this);
      finish();
    }
  }

  @Override
  public void hidePlaybackControls() {
    if (slidingUpPanelLayout != null) {
      slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }
  }

  protected abstract void injectDependencies();

  @Override
  public void onAudioPause(PlaybackStateCompat playbackState) {
    setAudioPausedView(playbackState);
  }

  @Override
  public void onAudioPlay(PlaybackStateCompat playbackState) {
    setAudioPlayingView(playbackState);
  }

  /**
   * Gives the presenter the panel if it does not have it yet, then expands a hidden or collapsed
   * panel.
   */
  @Override
  public void onAudioPlayerOpen() {

    if (!mediaPlayerPresenter.isSlidingViewSet()) {
      mediaPlayerPresenter.setSlidingView(slidingUpPanelLayout);
    }

    if (slidingUpPanelLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.HIDDEN) ||
        slidingUpPanelLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
      slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }
  }

  @Override
  public void onAudioStop(PlaybackStateCompat playbackState) {
    setAudioStoppedView(playbackState);
  }

  /**
   * Logs the tap with the presenter's current title, or null when it has no resource, and opens
   * the banner link in the in-app webview.
   */
  @OnClick(R.id.audio_album_art)
  void onBannerImageClick() {
    MediaResource mediaResource = mediaPlayerPresenter.getAudioResource();
    if (mediaResource != null) {
      RemoteLogger.logAudioPlayerBannerImageTapEvent(mediaResource.getTitle(), bannerExternalUrl);
    } else {
      RemoteLogger.logAudioPlayerBannerImageTapEvent(null, bannerExternalUrl);
    }
    UiUtil.openInternalWebview(this, bannerExternalUrl);
  }

  @Override
  public void onBufferingOrConnecting(PlaybackStateCompat playbackState) {
    setConnectingView(playbackState);
  }

  /**
   * Acts only while the header play/pause button is still visible. onMediaPlayerPanelSlide fades
   * that button out as the panel opens, so this rule ties close to the panel's open state. Closing
   * also stops the poll.
   */
  @OnClick(R.id.close)
  void onCloseClick(View v) {
    if (playPause.getAlpha() > 0) {
      RemoteLogger.logAudioEvent(getAudioResource().getEventName(), getAudioResource().getMediaUrl(), RemoteLogger.RemoteLogEvent.audio_close_player_tap);
      mediaPlayerPresenter.closeMediaPlayer();
      dispose();
    } else {
      return;
    }
  }

  /**
   * A tap on the header toggles between collapsed and expanded; the panel's other states are
   * ignored.
   */
  @OnClick(R.id.audio_player_header)
  void onCollapsedMediaController() {
    if (slidingUpPanelLayout == null) {
      return;
    }

    if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
      slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);

    } else if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
      slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }
  }

  /**
   * injectDependencies must come before anything that touches the presenter. Intent routing runs
   * only on a fresh start, not when savedInstanceState shows the activity is being recreated.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectDependencies();
    cardXLocationOnScreen = getIntent().getIntExtra(CARD_X_LOCATION, 0);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      setInsetListener();
    }

    if (savedInstanceState == null) {
      handleIntent(getIntent());
    }

    mediaPlayerPresenter.setUpdateUiCallback(this);

    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user set a seek target, so the setProgress calls made by updateUi do
        // not queue a seek.
        if (fromUser) {
          position = progress;
        }
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
        touchingSeekbar = true;
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        // The seek is applied on release, only for non-streaming audio and only when the user
        // moved the thumb. The target is then reset to -1.
        if (!mediaPlayerPresenter.isStreaming()) {
          if (position != -1) {
            mediaPlayerPresenter.seek(position);
            position = -1;
          }

        }
        touchingSeekbar = false;
      }
    });

    // The skip buttons start dimmed; updateUi switches their tint to the primary color once the
    // presenter reports audio that is not streaming.
    ColorStateList cs = ContextCompat.getColorStateList(this, R.color.white_30);
    ImageViewCompat.setImageTintList(jumpForward, cs);
    ImageViewCompat.setImageTintList(next, cs);
    ImageViewCompat.setImageTintList(jumpBack, cs);
    ImageViewCompat.setImageTintList(prev, cs);


  }

  /**
   * Only the poll's owner disposes it, so closing some other screen leaves the owner's poll
   * running.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    mediaPlayerPresenter.onDestroy();
    if (pollOwner == this) {
      dispose();
    }
  }

  @Override
  public void onError(PlaybackStateCompat playbackState) {
    setAudioErrorView(playbackState);
  }

  /**
   * Moves the toolbar below the status bar by setting its top margin to the top inset. When the
   * method returns, insets.top again equals the status bar height.
   */
  @Override
  public void onInsetsChanged(Rect insets) {
    int statusBarHeight = insets.top;

    View actionBarView = toolbar;
    if (actionBarView != null) {
      ViewGroup.MarginLayoutParams abParams = (ViewGroup.MarginLayoutParams) actionBarView.getLayoutParams();
      abParams.topMargin = statusBarHeight;
      insets.top += actionBarView.getHeight();
      actionBarView.setLayoutParams(abParams);
    }

    insets.top = statusBarHeight;
  }

  @OnClick(R.id.jump_back)
  void onJumpBackClick(View v) {
    mediaPlayerPresenter.jumpBack();
  }

  @OnClick(R.id.jump_forward)
  void onJumpForwardClick(View v) {
    mediaPlayerPresenter.jumpForward();
  }

  @Override
  public void onMediaPlayerClose() {
    slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    pushHomeCardsUp(false);
    dispose();
  }

  /**
   * The slide offset runs from 0 when collapsed to 1 when expanded. The same UiUtil curve fades
   * the header controls out and the album art in, and it swaps the expand and collapse icons.
   */
  @Override
  public void onMediaPlayerPanelSlide(View panel, float slideOffset) {
    playPause.setAlpha(1.0f - UiUtil.exponentialDelayedGrowth(slideOffset));
    close.setAlpha(1.0f - UiUtil.exponentialDelayedGrowth(slideOffset));
    headerProgressBar.setAlpha(1.0f - UiUtil.exponentialDelayedGrowth(slideOffset));
    audioAlbumArt.setAlpha(UiUtil.exponentialDelayedGrowth(slideOffset));

    UiUtil.swapViewsAnimation(slideOffset, iconExpand, iconCollapse);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    handleIntent(intent);
  }

  @OnClick(R.id.next)
  void onNextClick(View v) {
    mediaPlayerPresenter.next();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return processMenuSelection(item);
  }

  @Override
  public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
    setupBannerImageAlpha();
  }

  /**
   * Taps on the header button are ignored once it has fully faded, that is, when the panel is
   * open; taps on the large controller button always reach the presenter.
   */
  @OnClick({R.id.playPause, R.id.playPauseController})
  void onPlayPauseClick(View v) {
    if (v.getId() == playPause.getId() && playPause.getAlpha() <= 0) {
      return;
    } else {
      mediaPlayerPresenter.playPauseAudio();
    }
  }

  /**
   * Handles the full state change in one place, sending each state to the same view setter as the
   * single-state callbacks. It also hands the panel to the presenter on the first state it
   * reports.
   */
  @Override
  public void onPlaybackStateChanged(PlaybackStateCompat playbackState) {
    if (!mediaPlayerPresenter.isSlidingViewSet()) {
      mediaPlayerPresenter.setSlidingView(slidingUpPanelLayout);
    }

    switch (playbackState.getState()) {
      case PlaybackStateCompat.STATE_BUFFERING:
      case PlaybackStateCompat.STATE_CONNECTING:
        setConnectingView(playbackState);
        break;

      case PlaybackStateCompat.STATE_ERROR:
        setAudioErrorView(playbackState);
        break;

      case PlaybackStateCompat.STATE_PAUSED:
        setAudioPausedView(playbackState);
        break;

      case PlaybackStateCompat.STATE_PLAYING:
        setAudioPlayingView(playbackState);
        break;

      case PlaybackStateCompat.STATE_STOPPED:
        setAudioStoppedView(playbackState);
        break;

      default:
        timber.log.Timber.w("Playback State is not handled: %d", playbackState.getState());
    }
  }

  @OnClick(R.id.prev)
  void onPrevClick(View v) {
    mediaPlayerPresenter.prev();
  }

  @Override
  protected void onResume() {
    super.onResume();
    setupToolbar();
  }

  /**
   * Any exception from starting the presenter is logged and swallowed so the screen still opens.
   */
  @Override
  protected void onStart() {
    super.onStart();

    try {
    mediaPlayerPresenter.onStart();
    } catch (Exception e){
      timber.log.Timber.d(e.getMessage());
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    mediaPlayerPresenter.onStop();
  }

  /**
   * Menu choices are handled by the current app context's view type rather than by this activity.
   */
  @Override
  protected boolean processMenuSelection(MenuItem item) {
    return currentAppContext.getViewType().processToolbarMenuSelection(this, currentAppContext, item);
  }

  protected void setInsetListener() {
    mainScrimInset.setOnInsetsCallback(this);
  }

  /**
   * Replaces the drawer icon with an up arrow, locks the drawer closed and makes the toolbar's
   * navigation button act as back. Without an action bar nothing is changed.
   */
  protected void setupToolbar() {
    if (getSupportActionBar() != null) {
      getDrawerToggle().setDrawerIndicatorEnabled(false);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
      if (toolbar != null) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            onBackPressed();
          }
        });
      }
    } else {
      return;
    }
  }

  /**
   * Acts only on audio resources. The state and banner link come from the static audio resource,
   * and the titles from the argument. updateFromState runs first, which may start or stop the poll
   * and enable or disable playback. The banner alpha is set last so it matches the current panel
   * state.
   */
  @Override
  public void setupView(MediaResource resource) {
    if (resource instanceof AudioResource) {
      updateFromState(getAudioResource().getState());
      title.setText(resource.getTitle());
      headerTitle.setText(resource.getTitle());
      description.setText(getAudioSubtitleText(getAudioResource().getState()));
      bannerExternalUrl = getAudioResource().getBannerExternalUrl();

      if (!mediaPlayerPresenter.isSlidingViewSet()) {
        mediaPlayerPresenter.setSlidingView(slidingUpPanelLayout);
      }


      ImageUriLoaderFactory.configure()
          .source(((AudioResource) resource).getBannerImageUrl())
          .placeholder(R.drawable.primary_dark_tint)
          .load(audioAlbumArt);
      setupBannerImageAlpha();
    }
  }

  @Override
  public void showPlaybackControls() {
    if (slidingUpPanelLayout != null) {
      slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }
  }

  /**
   * Opens or closes the start-side drawer; syncState updates the toggle's icon to match.
   */
  public void toggleDrawer(boolean syncState) {
    if (drawerLayout == null) {
      return;
    }
    if (drawerLayout.isDrawerOpen(Gravity.START)) {
      drawerLayout.closeDrawer(Gravity.START);
    } else {
      drawerLayout.openDrawer(Gravity.START);
    }

    if (syncState) {
      getDrawerToggle().syncState();
    }

  }

  /**
   * Called by the presenter to refresh progress, and skipped while the user is dragging. Streams
   * get dimmed skip buttons and an empty duration; other audio gets primary-colored buttons and a
   * formatted duration. For example, a position of 65,000 ms sets the bar to 65000 and the label
   * to "01:05".
   */
  @Override
  public void updateUi() {
    if (touchingSeekbar) {
      return;
    } else {
      int seekbarProgress = (int) mediaPlayerPresenter.getCurrentPoisitionInMS();
      if (mediaPlayerPresenter.isStreaming()) {
        ColorStateList cs = ContextCompat.getColorStateList(this, R.color.white_30);
        ImageViewCompat.setImageTintList(jumpForward, cs);
        ImageViewCompat.setImageTintList(next, cs);
        ImageViewCompat.setImageTintList(jumpBack, cs);
        ImageViewCompat.setImageTintList(prev, cs);
      } else {
        ColorStateList cs = ContextCompat.getColorStateList(this, R.color.primary_color);
        ImageViewCompat.setImageTintList(jumpForward, cs);
        ImageViewCompat.setImageTintList(next, cs);
        ImageViewCompat.setImageTintList(jumpBack, cs);
        ImageViewCompat.setImageTintList(prev, cs);
      }

      if (mediaPlayerPresenter.isStreaming()) {
        totalDuration.setText("");
      } else {
        // A reported duration of -1000 leaves the previous duration text in place.
        if (mediaPlayerPresenter.getTrackDurationInMS() != -1000) {
          totalDuration.setText(formatTimeString(mediaPlayerPresenter.getTrackDurationInMS()));
        }

      }

      seekBar.setProgress(seekbarProgress);
      currentPosition.setText(formatTimeString(seekbarProgress));
    }
  }
}
