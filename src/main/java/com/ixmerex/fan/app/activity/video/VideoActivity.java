/*
 * Plays one video from a URL passed in intent extras, with a title, a subtitle, an HTML
 * description and an optional tappable promo image below the player. launch and fillIntent put the
 * values into the intent, and getIntentData reads them back in onCreate. The setup methods then
 * build the toolbar, the details, the fullscreen button and an ExoPlayer, in that order. A sensor
 * listener and the fullscreen button both change orientation through setRequestedOrientation.
 * onConfigurationChanged switches the layout between portrait and fullscreen landscape and sets
 * the flag the button reads, while playback pauses in onPause, resumes in onResume and is released
 * in onDestroy.
 */
package com.ixmerex.fan.app.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.BaseActivity;
import com.ixmerex.fan.app.service.ImageLoadingStrategy;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.widget.FinishableScrollView;
import com.ixmerex.fan.app.widget.StyledWebViewClient;
import com.ixmerex.fan.model.realm.Attachment;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.common.base.Strings;

import org.parceler.Parcels;

public class VideoActivity extends BaseActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.playerView) PlayerView playerView;
    @BindView(R.id.detailSubtitle) RobotoTextView detailSubtitle;
    @BindView(R.id.detailCaption) RobotoTextView detailCaption;
    @BindView(R.id.scrollView) FinishableScrollView scrollView;
    @BindView(R.id.promoImageView) ImageView promoImageView;
    @BindView(R.id.description) WebView description;
    @BindView(R.id.infoParent) LinearLayout infoParent;
    @BindView(R.id.rootView) RelativeLayout rootView;
    @BindView(R.id.videoLayout) ConstraintLayout videoLayout;

    //CONSTANTS
    public static final String VIDEO_URL = "video_url";
    /**
     * These keys are private, so the intent must be built through fillIntent or launch; only
     * VIDEO_URL is public.
     */
    private static final String VIDEO_TITLE = "VIDEO_TITLE";
    private static final String VIDEO_SUBTITLE = "VIDEO_SUBTITLE";
    private static final String VIDEO_PROMOIMAGE = "VIDEO_PROMOIMAGE";
    private static final String VIDEO_PROMO_URL = "VIDEO_PROMO_URL";
    private static final String VIDEO_DESCRIPTION = "VIDEO_DESCRIPTION";

    //DATA
    private String videoUrl;
    private String videoTitle;
    private String videoSubtitle;
    private Attachment promoImage;
    private String promoUrl;
    private String videoDescription;
    /**
     * Created in setupVideo and released in onDestroy; the lifecycle methods reach it through
     * playerView.getPlayer().
     */
    private SimpleExoPlayer player;
    private ProgressiveMediaSource.Factory factory;

    //PIP
    private boolean isInPip = false;
    private boolean fullscreen = false;
    private boolean paused = false;

    private OrientationEventListener orientationEventListener;
    /**
     * Starts at a value no sensor reading equals, so the first reading at 0, 90, 180 or 270
     * degrees is acted on.
     */
    private int currentOrientation = -100;


    @Override
    public int getLayoutResource() {
        return R.layout.activity_video_layout;
    }


    /**
     * Null values are left out of the intent, and promoUrl and videoDescription are also left out
     * when empty, so getIntentData leaves the matching fields null. The promo attachment is
     * wrapped with Parceler so it travels as a Parcelable.
     */
    public static Intent fillIntent(final Intent i, final String videoUrl, final String videoTitle, final String videoSubtitle, final Attachment promoImage, final String promoUrl, final String videoDescription) {
        if(videoUrl!=null) {
            i.putExtra(VIDEO_URL,videoUrl);
        }
        if(videoTitle!=null) {
            i.putExtra(VIDEO_TITLE,videoTitle);
        }
        if(videoSubtitle!=null) {
            i.putExtra(VIDEO_SUBTITLE,videoSubtitle);
        }
        if(promoImage!=null) {
            i.putExtra(VIDEO_PROMOIMAGE, Parcels.wrap(promoImage));
        }
        if(!Strings.isNullOrEmpty(promoUrl)) {
            i.putExtra(VIDEO_PROMO_URL,promoUrl);
        }
        if(!Strings.isNullOrEmpty(videoDescription)) {
            i.putExtra(VIDEO_DESCRIPTION,videoDescription);
        }
        return i;
    }

    /**
     * Each field stays null when its extra is absent, and a null intent leaves every field null.
     * The setup methods then hide the matching view.
     */
    private void getIntentData(final Intent intent) {
        if(intent != null) {
            videoUrl = intent.getStringExtra(VIDEO_URL);
            videoTitle = intent.getStringExtra(VIDEO_TITLE);
            videoSubtitle = intent.getStringExtra(VIDEO_SUBTITLE);
            if(intent.hasExtra(VIDEO_PROMOIMAGE)) {
                promoImage = Parcels.unwrap(intent.getParcelableExtra(VIDEO_PROMOIMAGE));
            }
            if(intent.hasExtra(VIDEO_PROMO_URL)) {
                promoUrl = intent.getStringExtra(VIDEO_PROMO_URL);
            }
            if(intent.hasExtra(VIDEO_DESCRIPTION)) {
                videoDescription = intent.getStringExtra(VIDEO_DESCRIPTION);
            }
        }
    }

    private static Intent getLaunchIntent(final Activity activity) {
        return new Intent(activity, VideoActivity.class);
    }


    public static void launch(final Activity activity, final String videoUrl, final String videoTitle, final String videoSubtitle, final Attachment promoImage, final String promoUrl, final String videoDescription) {
        final Intent intent = VideoActivity.getLaunchIntent(activity);
        VideoActivity.fillIntent(intent, videoUrl, videoTitle, videoSubtitle, promoImage, promoUrl, videoDescription);
        ContextCompat.startActivity(activity, intent, null);
        // Runs the fade-and-scale enter animation with no exit animation for the calling activity.
        activity.overridePendingTransition(R.anim.fade_and_scale_in, 0);
    }


    private void setTitle(String title) { toolbar.setTitle(title); }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            Drawable upArrow = getDrawable(R.drawable.ic_arrow_back_white_24dp);
            upArrow.setTint(getResources().getColor(R.color.colorAccentLightNight));
            actionBar.setHomeAsUpIndicator(upArrow);
            actionBar.setTitle(getResources().getString(R.string.video_upcoming_event_title));
            if(toolbar != null) {
                // Toolbar menu clicks are routed through onOptionsItemSelected so they get the
                // same handling as action bar items.
                toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        return onOptionsItemSelected(item);
                    }
                });

                toolbar.setNavigationContentDescription(R.string.navigation_drawer_open);
            }
        } else {
            setTitle(null);
        }
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorAccentNight));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.status_bar));
        }

        toolbar.setTitleTextAppearance(this, R.style.ToolbarTextStyle);
    }

    private void setupVideo() {
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
        player = builder.setTrackSelector(trackSelector).build();
        // Prefers English text tracks ("eng" is the ISO 639-2 code) when the stream offers
        // subtitles.
        trackSelector.setParameters(trackSelector.buildUponParameters().setPreferredTextLanguage("eng"));

        playerView.setPlayer(player);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();
        // The user agent is built from the package name, and the bandwidth meter is passed to the
        // data source factory as its transfer listener.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, getPackageName()), bandwidthMeter);

        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        BaseMediaSource source;
        Uri uri  = Uri.parse(videoUrl);
        // The type comes from the last path segment only. A URL ending in index.m3u8 gives
        // TYPE_HLS and an HLS source, while one ending in clip.mp4, or in a segment with no known
        // extension, falls to the progressive source with the default extractors.
        int type = Util.inferContentType(uri.getLastPathSegment());
        if(type == C.TYPE_HLS) {
            source = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        } else {
            source = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(Uri.parse(videoUrl));
        }

        player.prepare(source);
        // Playback starts as soon as the source is prepared.
        player.setPlayWhenReady(true);
    }

    private void setupVideoDetails() {

        // The title is shown in detailSubtitle and the subtitle in detailCaption; a null or empty
        // value hides its view.
        if(!Strings.isNullOrEmpty(videoTitle)) {
            detailSubtitle.setText(videoTitle);
        } else {
            detailSubtitle.setVisibility(View.GONE);
        }
        if (!Strings.isNullOrEmpty(videoSubtitle)) {
            detailCaption.setText(videoSubtitle);
        } else {
            detailCaption.setVisibility(View.GONE);
        }

        // Only a null description hides the web view, since fillIntent never stores an empty one.
        // StyledWebViewClient wraps the text as an HTML page, which is loaded as UTF-8.
        if(videoDescription != null) {
            description.setWebViewClient(new StyledWebViewClient(infoParent));
            description.loadDataWithBaseURL(
                    null,
                    StyledWebViewClient.wrapWithHTML(this, videoDescription),
                    "text/html; charset=UTF-8",
                    "UTF-8",
                    null);
        } else {
            description.setVisibility(View.GONE);
        }

        if(promoImage != null) {
            promoImageView.setVisibility(View.VISIBLE);
            ImageUriLoaderFactory.configure().source(promoImage)
                    .placeholder(R.drawable.oval_progress)
                    .strategy(ImageLoadingStrategy.CENTER_INSIDE).load(promoImageView);
            // The image is tappable only when a promo URL is present, and the tap opens that URL
            // in the in-app web view.
            if(!Strings.isNullOrEmpty(promoUrl)) {
                promoImageView.setOnClickListener(null);
                promoImageView.setOnClickListener(v -> {
                    UiUtil.openInternalWebview(VideoActivity.this, promoUrl);
                });
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ImageView enlarge = playerView.findViewById(R.id.exo_fullscreen_icon);

        // Landscape makes the player fill the screen: system bars and the action bar are hidden,
        // the details scroll view is gone, the background turns black and the icon becomes the
        // exit icon. Portrait undoes each of these, and any other orientation value leaves
        // everything as it was.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                enlarge.setImageDrawable(ContextCompat.getDrawable(VideoActivity.this, R.drawable.exo_styled_controls_fullscreen_exit));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
                if(getSupportActionBar()!= null) {
                    getSupportActionBar().hide();
                }
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)playerView.getLayoutParams();
                params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
                playerView.setLayoutParams(params);
                scrollView.setVisibility(View.GONE);
                rootView.setBackgroundColor(getResources().getColor(android.R.color.black, null));
                fullscreen = true;
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                enlarge.setImageDrawable(ContextCompat.getDrawable(VideoActivity.this, R.drawable.exo_styled_controls_fullscreen_enter));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                if(getSupportActionBar()!= null) {
                    getSupportActionBar().show();
                }
                ConstraintLayout.LayoutParams portraitParams = (ConstraintLayout.LayoutParams)playerView.getLayoutParams();
                portraitParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                portraitParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                playerView.setLayoutParams(portraitParams);
                scrollView.setVisibility(View.VISIBLE);
                rootView.setBackgroundColor(getResources().getColor(R.color.lightGrey, null));
                fullscreen = false;
                break;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Intent data is read first because each setup method below reads the fields it fills.
        getIntentData(getIntent());
        setupActionBar();
        setupVideoDetails();
        setupFullscreenButton();
        setupVideo();

        setTitle(videoTitle);


        // Only the four exact angles change the requested orientation; readings in between are
        // ignored and do not update currentOrientation. For example, when the device turns from 0
        // to 90, reverse landscape is requested and 90 is stored, and later readings of 90 return
        // early. An orientation requested by the fullscreen button therefore holds until the
        // sensor reports a different one of the four angles.
        orientationEventListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {

                if(currentOrientation == orientation) {
                    return;
                }

                if(orientation == 0) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    currentOrientation = orientation;
                } else if(orientation == 90) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    currentOrientation = orientation;
                } else if(orientation == 180) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                    currentOrientation = orientation;
                } else if(orientation == 270) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    currentOrientation = orientation;
                }
            }
        };

        // Starts locked to portrait. The sensor listener takes over only when the device can
        // report orientation, and is disabled otherwise.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        } else {
            orientationEventListener.disable();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses whenever the activity loses the foreground. The paused flag feeds the
        // picture-in-picture check.
        playerView.getPlayer().setPlayWhenReady(false);
        paused = true;
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);

        isInPip = isInPictureInPictureMode;
        if (isInPictureInPictureMode) {
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
        }

        // On API level 24 and higher, close the activity once it has left
        // picture-in-picture while paused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // isInMultiWindowMode exists only from API 24, which is why this check sits inside the
            // version guard.
            boolean finish = !isInPip && !isInMultiWindowMode() && paused;
            if(finish) {
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the playback stopped in onPause and shows the controls. Clearing paused keeps a
        // later exit from picture-in-picture from finishing the activity.
        playerView.getPlayer().setPlayWhenReady(true);
        playerView.showController();
        paused = false;
    }

    @Override
    protected void onDestroy() {
        // The sensor listener is disabled and the player released before super, so no orientation
        // callbacks or playback outlive the activity.
        orientationEventListener.disable();
        player.release();
        super.onDestroy();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Only a playing video triggers the picture-in-picture entry; a paused one lets the user
        // leave normally.
        if(playerView.getPlayer().isPlaying()) {
            enterPIPMode();
        }
    }

    public void setupFullscreenButton() {
        ImageView enlarge = playerView.findViewById(R.id.exo_fullscreen_icon);
        enlarge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice follows the fullscreen flag set in onConfigurationChanged: from
                // fullscreen it asks for portrait, otherwise for landscape. The layout switch
                // itself happens in onConfigurationChanged.
                if(fullscreen) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        });
    }

    // Picture-in-picture is not implemented.
    private void enterPIPMode(){
    }



}
