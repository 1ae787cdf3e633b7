/*
 * Builds and refreshes the media tab of an event detail screen for either a game or an act. It
 * loads the record by the app-context id, wraps it in an EventViewModel, and fills the description
 * web view, audio and video rows, general links, name/date/time, the tickets button and the team
 * roster rows. setupMediaPage runs from onCreateView, update() and the update broadcast. onResume
 * reloads reward points and redraws the check-in button, status text and team rows, all of which
 * read the viewModel set by setupMediaPage. Tapping a live or same-day audio stream starts an
 * AudioLiveUpdateUtil ticker whose AudioState values come back through one shared PublishSubject
 * onto the UI thread.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import io.reactivex.Observer;

import io.reactivex.subjects.PublishSubject;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.account.AccountManager;
import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.app.activity.YouTubeActivity;
import com.ixmerex.fan.app.activity.rewards.RewardsHomeActivity;
import com.ixmerex.fan.app.activity.team.TeamActivity;
import com.ixmerex.fan.app.activity.video.VideoActivity;
import com.ixmerex.fan.app.fragment.UpdateableFragment;
import com.ixmerex.fan.app.model.AudioResource;
import com.ixmerex.fan.app.model.AudioState;
import com.ixmerex.fan.app.model.DisplayableDate;
import com.ixmerex.fan.app.model.EventViewModel;
import com.ixmerex.fan.app.model.presenter.MediaPlayerPresenter;
import com.ixmerex.fan.app.rewards.CheckInManager;
import com.ixmerex.fan.app.service.ImageLoadingStrategy;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.AudioLiveUpdateUtil;
import com.ixmerex.fan.app.utils.AudioUtil;
import com.ixmerex.fan.app.utils.EnabledFeaturesUtil;
import com.ixmerex.fan.app.utils.YouTubeUtil;
import com.ixmerex.fan.app.utils.diagnostics.DiagnosticLogger;
import com.ixmerex.fan.app.widget.StyledWebViewClient;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.realm.Act;
import com.ixmerex.fan.model.realm.AppConfiguration;
import com.ixmerex.fan.model.realm.Attachment;
import com.ixmerex.fan.model.realm.Audio;
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.GeneralUrl;
import com.ixmerex.fan.model.realm.RewardsConfiguration;
import com.ixmerex.fan.model.realm.Team;
import com.ixmerex.fan.model.realm.Video;
import com.ixmerex.fan.model.rewards.RewardsCheckInData;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.TicketmasterCallback;
import com.ixmerex.fan.service.TicketmasterService;
import com.ixmerex.fan.service.aws.AwsCallManager;
import com.google.common.base.Strings;

import io.realm.RealmList;

import org.parceler.Parcels;

public class EventDetailTabMediaFragment extends UpdateableFragment {

    /**
     * Compared case-insensitively against the team's ticketing provider id in figureOutTicketUrl.
     * Only that provider triggers an asynchronous event lookup.
     */
    private static final String TICKETMASTER = "ticketmaster";
    /**
     * The ticker for the most recently tapped qualifying stream. It is replaced on each such tap
     * and disposed in onDestroy. updateFromState dereferences it, and that method is only reached
     * through the subject after initAudioStateSubject has assigned it.
     */
    private AudioLiveUpdateUtil audioLiveUpdateUtil;
    /**
     * Assigned in setupMediaPage. onResume, the click handlers and the setup methods all
     * dereference it, so setupMediaPage must run first, as onCreateView ensures.
     */
    private EventViewModel viewModel;
    /**
     * Team of the game, or of the act when the act has a team id. It is not reset between
     * refreshes, so an act without a team id keeps whatever value was already here, which is null
     * on the first load.
     */
    private Team team;
    /**
     * One subject outlives every ticker, so the single observer subscribed in
     * initAudioStateSubject receives states from whichever ticker is current.
     */
    private PublishSubject<AudioState> audioStatePublishSubject = PublishSubject.create();
    /**
     * Set when a check-in call starts and cleared in its success and failure callbacks. While it
     * is true, further taps on the check-in button return immediately.
     */
    private boolean debounce = false;

    /**
     * Builds the playable resource for a tapped stream from the game or the act, chosen by isGame,
     * together with the host activity.
     */
    private AudioResource createAudioResource(Audio sstream) {
        if (viewModel.isGame()) {
            AudioUtil audioUtil = new AudioUtil(viewModel.getGame(), sstream, getActivity());
            return audioUtil.generateAudioResource();
        } else {
            AudioUtil audioUtil = new AudioUtil(viewModel.getAct(), sstream, getActivity());
            return audioUtil.generateAudioResource();
        }
    }

    /**
     * Picks the tickets URL in order: event URL, then team URL. If both are empty and the team has
     * a provider id, the lookup is handed to figureOutTicketUrl, which may finish later. Otherwise
     * the button is hidden. Example: event URL empty and team URL "t" skips the nested block,
     * stores the empty event URL, replaces it with "t" and shows the button.
     */
    private void determineTicketingUrl(EventViewModel viewModel) {
        // The nested block only hides the button or delegates when both URLs are empty. If either
        // URL is present, control falls through to the assignment below.
        if (Strings.isNullOrEmpty(viewModel.getTicketsUrl())) {
            if (team == null || Strings.isNullOrEmpty(team.getTicketsUrl())) {
                if (team != null && !Strings.isNullOrEmpty(team.getTicketingProviderId())) {
                    figureOutTicketUrl(viewModel, team);
                    return;
                } else {
                    enableGetTicketsButton(false);
                    return;
                }
            }
        }

        // Reaching this point with an empty event URL means the team is non-null and has a
        // non-empty URL, so the fallback below cannot dereference a null team.
        ticketsUrl = viewModel.getTicketsUrl();
        if (Strings.isNullOrEmpty(ticketsUrl)) {
            ticketsUrl = team.getTicketsUrl();
        }
        enableGetTicketsButton(true);
    }

    /**
     * Only a provider id equal to TICKETMASTER, ignoring case, starts a lookup. A null view model,
     * a null provider id or any other provider hides the button.
     */
    private void figureOutTicketUrl(EventViewModel viewModel, @NonNull Team team) {
        if (viewModel != null) {
            if (team.getTicketingProviderId() != null) {
                if (team.getTicketingProviderId().equalsIgnoreCase(TICKETMASTER)) {
                    // The callback and the service are configured before the request, because
                    // getEventIdFromEventDetails receives only the callback. The callback is given
                    // this fragment and the team's venue id, and the service is given the event.
                    callback.setFragment(this);
                    callback.setVenueId(team.getTicketingVenueId());
                    service.setEvent(viewModel.getAsEvent());
                    service.getEventIdFromEventDetails(callback);
                } else {
                    enableGetTicketsButton(false);
                }
            } else {
                enableGetTicketsButton(false);
            }
        } else {
            enableGetTicketsButton(false);
        }
    }

    private void initAudioStateSubject() {
        // Each audio tap that reaches this replaces the ticker, stopping the previous one; the
        // subject gets its observer once.
        if (audioLiveUpdateUtil != null) {
            audioLiveUpdateUtil.dispose();
        }
        // Built from the audioResource field, so the caller must assign that field first, as the
        // audio click handler does.
        audioLiveUpdateUtil = new AudioLiveUpdateUtil(audioResource, audioStatePublishSubject);
        audioLiveUpdateUtil.startTicker();
        // Without this check, each tap would add another observer, and every state would run
        // updateFromState once per earlier tap.
        if (audioStatePublishSubject.hasObservers()) {
            return;
        }
        audioStatePublishSubject.subscribe(new Observer<AudioState>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable s) {
            }

            @Override
            public void onNext(AudioState audioState) {
                // Emissions are dropped once the fragment has no activity or is detached.
                // Otherwise updateFromState is posted with runOnUiThread so the ticker is touched
                // on the main thread.
                if (getActivity() != null && !isDetached()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateFromState(audioState);
                        }
                    });
                }

            }

            // Errors and completion are ignored here. An RxJava subject that terminates stops
            // delivering to this observer, and the hasObservers check then still sees it as
            // subscribed.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Stores the AppContext in the arguments, wrapped with Parceler under its class name.
     * setupMediaPage later uses getAppContext().getId() to load the game or act.
     */
    public static EventDetailTabMediaFragment newInstance(AppContext appContext) {
        EventDetailTabMediaFragment fragment = new EventDetailTabMediaFragment();

        Bundle args = new Bundle();
        args.putParcelable(AppContext.class.getName(), Parcels.wrap(appContext));
        fragment.setArguments(args);

        return fragment;
    }

    private boolean currentlyLoading;

    /**
     * Taken from MainActivity in getMediaPlayerPresenter. Under any other host activity it stays
     * null, and streaming audio then opens in the internal web view instead.
     */
    private MediaPlayerPresenter mediaPlayerPresenter;

    @OnClick(R.id.stats)
    protected void launchExternalStatsLink() {
        // The stats row is shown only when the external stats URL is non-empty, so a tap here
        // always has a URL to log and open.
        RemoteLogger.logMediaButtonTapEvent(RemoteLogger.RemoteLogEvent.external_stats_link_tap, viewModel.getName(), viewModel.getExternalStatsUrl(), null);
        timber.log.Timber.d("Using the following external url: %s", viewModel.getExternalStatsUrl());
        UiUtil.openInternalWebview(getActivity(), viewModel.getExternalStatsUrl());
    }

    /**
     * The service and callback below are created once per fragment, and each ticket lookup
     * reconfigures the same pair.
     */
    TicketmasterService service = new TicketmasterService();
    TicketmasterCallback callback = new TicketmasterCallback();

    @BindView(R.id.get_tickets)
    RelativeLayout getTickets;

    @OnClick(R.id.get_tickets)
    protected void launchTicketmasterWindow() {
        // Opens whatever ticketsUrl holds at tap time. It is set by determineTicketingUrl or from
        // outside through setTicketsUrl.
        RemoteLogger.logMediaButtonTapEvent(RemoteLogger.RemoteLogEvent.get_tickets_button_tap, viewModel.getName(), ticketsUrl, null);
        timber.log.Timber.d("Using the following ticket url: %s", ticketsUrl);
        UiUtil.openInternalWebview(getActivity(), ticketsUrl);
    }

    /**
     * Rebuilds one row per audio stream, clearing the container first so repeated refreshes do not
     * stack duplicate rows. The container is hidden when the list is null or empty, or when audio
     * is disabled.
     */
    private void setupAudioContainer() {
        if (viewModel.getAudio() != null && viewModel.getAudio().size() != 0 && !viewModel.getAudioDisabled()) {
            listenLiveContainer.setVisibility(View.VISIBLE);
            listenLiveContainer.removeAllViews();
            for (final Audio sstream : viewModel.getAudio()) {
                View audioStream = this.getLayoutInflater().inflate(R.layout.audio_stream, null);

                if (!Strings.isNullOrEmpty(sstream.getTitle())) {
                    ((RobotoTextView) audioStream.findViewById(R.id.audio_station_name)).setText(sstream.getTitle());
                }

                // Rows with a null source type or "LABEL_ONLY" show only their title and get no
                // click handler.
                if (sstream.getSourceType() != null && !sstream.getSourceType().equalsIgnoreCase("LABEL_ONLY")) {
                    audioStream.setOnClickListener(v -> {
                        // The resource is rebuilt on every tap and kept in the field, because
                        // initAudioStateSubject reads it from there.
                        audioResource = createAudioResource(sstream);
                        // Only Live or Today resources start the ticker. Upcoming and Past streams
                        // still open, but without live state updates.
                        if (audioResource != null && (audioResource.getState() == AudioState.Live || audioResource.getState() == AudioState.Today)) {
                            initAudioStateSubject();
                        }
                        RemoteLogger.logMediaButtonTapEvent(RemoteLogger.RemoteLogEvent.listen_button_tap, viewModel.getName(), sstream.getUrl(), sstream.getSourceType());
                        // A "streaming" source (any case) goes to the native player when a
                        // presenter exists. Every other source type, and streaming without a
                        // presenter, opens the stream URL in the internal web view.
                        if (sstream.getSourceType().equalsIgnoreCase("streaming") && mediaPlayerPresenter != null) {
                            mediaPlayerPresenter.openAudioPlayer(audioResource);
                        }
                        else {
                            UiUtil.openInternalWebview(getActivity(), sstream.getUrl());
                        }
                    });
                }
                else {
                    audioStream.setOnClickListener(null);
                }
                listenLiveContainer.addView(audioStream);
            }
        }
        else {
            listenLiveContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Resource of the last tapped stream, shared between the click handler and
     * initAudioStateSubject.
     */
    private AudioResource audioResource;

    @BindView(R.id.listen_live_container)
    LinearLayout listenLiveContainer;

    @BindView(R.id.watch_live_container)
    LinearLayout watchLiveContainer;

    @BindView(R.id.scroll_layout)
    ScrollView scrollLayout;

    @BindView(R.id.general_links_container)
    LinearLayout generalLinksContainer;

    /**
     * The id is first looked up as a game. If no game matches, it is looked up as an act. team and
     * viewModel must be set before the section setups below, and determineTicketingUrl runs last
     * because it reads the team.
     */
    private void setupMediaPage() {
        Game event = App.dataService().fetchGame(getAppContext().getId());

        if (event != null) {
            team = App.dataService().fetchTeam(event.getTeamId());
            viewModel = new EventViewModel(event);
        }
        else {
            Act act = App.dataService().fetchAct(getAppContext().getId());

            // A team is fetched only when the act has a non-empty team id.
            if (!Strings.isNullOrEmpty(act.getTeamId())) {
                team = App.dataService().fetchTeam(act.getTeamId());
            }

            viewModel = new EventViewModel(act);
        }

        if (viewModel != null) {
            // An empty or null description hides the web view entirely.
            if (Strings.isNullOrEmpty(viewModel.getFormattedDescription())) {
                formattedDescription.setVisibility(View.GONE);
            }
            else {
                // Links tapped inside the description are logged with the event's name and id,
                // then opened in the app's internal web view. Returning true stops the WebView
                // from navigating away itself.
                formattedDescription.setWebViewClient(new StyledWebViewClient(scrollChild) {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                        RemoteLogger.logEventLinkTap(viewModel.getName(), viewModel.getId(), url);
                        UiUtil.openInternalWebview(getActivity(), url);
                        return true;
                    }
                });
                formattedDescription.setBackgroundColor(getResources().getColor(R.color.event_detail_screen_color));
                // The description is wrapped by StyledWebViewClient.wrapWithHTML and loaded as
                // UTF-8 HTML data rather than from a URL.
                formattedDescription.loadDataWithBaseURL(null, StyledWebViewClient.wrapWithHTML(getContext(), viewModel.getFormattedDescription()), "text/html; charset=UTF-8", "UTF-8", null);
                viewModel.getFormattedDescription().length();
                formattedDescription.setVisibility(View.VISIBLE);
            }
        }

        // The stats row's visibility follows whether an external stats URL exists, which is what
        // launchExternalStatsLink relies on.
        if (!Strings.isNullOrEmpty(this.viewModel.getExternalStatsUrl())) {
            stats.setVisibility(View.VISIBLE);
        } else {
            stats.setVisibility(View.GONE);
        }

        // Each section rebuilds from the viewModel just assigned, so a refresh redraws all of them
        // from current data.
        setupAudioContainer();
        setupVideoContainer();
        setupGeneralLinks();
        setupNameDateTime();

        determineTicketingUrl(viewModel);

    }

    /**
     * Rebuilds one tappable row per GeneralUrl. A null list returns before clearing, so earlier
     * rows stay. An empty list clears the container and adds nothing.
     */
    private void setupGeneralLinks() {
        final RealmList<GeneralUrl> generalUrls = viewModel.getGeneralUrls();
        if (generalUrls == null){
            return;
        }

        generalLinksContainer.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getActivity());

        for (int i = 0; i < generalUrls.size(); i++) {
            // Each row captures its own GeneralUrl, so its listener logs and opens that row's
            // link.
            final GeneralUrl url = generalUrls.get(i);
            View link = inflater.inflate(R.layout.general_link, null);
            ((RobotoTextView) link.findViewById(R.id.general_link_text)).setText(url.getTitle());
            link.setOnClickListener(v -> {
                RemoteLogger.logEventGeneralUrlTap(viewModel.getName(), viewModel.getId(), url.getUrl());
                UiUtil.openInternalWebview(getActivity(), url.getUrl());
            });
            generalLinksContainer.addView(link);
        }
    }

    /**
     * True only while the update receiver is rebuilding the page. A broadcast that arrives during
     * that window is dropped.
     */
    private boolean refreshing = false;

    @Override
    public BroadcastReceiver getUpdateReceiver() {
        if (updateReceiver == null) {
            updateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent i) {
                    if (refreshing) {
                        return;
                    }

                    refreshing = true;

                    // active is true only between the end of onResume and onPause, so broadcasts
                    // received while paused do not rebuild the page.
                    if (active && !isDetached()) {
                        setupMediaPage();
                    }

                    refreshing = false;
                }
            };
        }

        return updateReceiver;
    }

    @BindView(R.id.check_in_status)
    RobotoTextView checkInStatus;

    @BindView(R.id.check_in_button_text)
    RobotoTextView checkInButtonText;

    @BindView(R.id.check_in_button_image_view)
    ImageView checkInButtonImage;

    @BindView(R.id.rewards_check_in)
    RelativeLayout rewardsCheckIn;

    /**
     * Points offered for checking in. onResume fills it from the view model, or from the rewards
     * configuration default when that is null. Null or zero means no points, which hides the
     * status text and changes the button label.
     */
    private Integer rewardsPoints;

    /**
     * Checks run in order, and the first match wins: rewards disabled hides the status; the
     * geofence enabled with location services off shows a location prompt; no points hides it; a
     * postponed, canceled, delayed or suspended notice shows that word; otherwise the time-window
     * state picks the text. Example: rewards on, geofence disabled, 50 points, no notice, state 1
     * gives the remaining count followed by the countdown string.
     */
    private void setupCheckInText() {
        CheckInManager checkInManager = CheckInManager.getInstance(getActivity());
        // The state is computed before the rewards check, so CheckInManager is queried even when
        // rewards are off.
        int state = checkInManager.getTimeWindowState(viewModel.getAsEvent());

        if (!EnabledFeaturesUtil.isRewardsEnabled(App.dataService().fetchSchool())) {
            checkInStatus.setVisibility(View.INVISIBLE);
        } else {

            if (!viewModel.getGeofenceDisabled() && !checkInManager.areLocationServicesOn()) {
                checkInStatus.setText(R.string.check_in_status_location_services);
            } else {
                // Both null and zero points count as nothing to earn.
                if (rewardsPoints == null || (rewardsPoints != null && rewardsPoints == 0)) {
                    checkInStatus.setVisibility(View.INVISIBLE);
                } else {
                    if (viewModel.getEventTimeNotice() != null && viewModel.getEventTimeNotice().equalsIgnoreCase("postponed")) {
                        checkInStatus.setText(getString(R.string.event_postponed));
                    } else if (viewModel.getEventTimeNotice() != null && viewModel.getEventTimeNotice().equalsIgnoreCase("canceled")) {
                        checkInStatus.setText(getString(R.string.event_canceled));
                    } else if (viewModel.getEventTimeNotice() != null && viewModel.getEventTimeNotice().equalsIgnoreCase("delayed")) {
                        checkInStatus.setText(getString(R.string.event_delayed));
                    } else if (viewModel.getEventTimeNotice() != null && viewModel.getEventTimeNotice().equalsIgnoreCase("suspended")) {
                        checkInStatus.setText(getString(R.string.event_suspended));
                    } else {
                        // time window states: 0 before, 1 countdown, 2 after
                        if (state == 0) {
                            checkInStatus.setText(R.string.check_in_status_before);
                        } else if (state == 2) {
                            checkInStatus.setText(R.string.check_in_status_after);
                        } else if (state == 1) {
                            // The remaining count is printed as a bare number ahead of the
                            // localized countdown text, in whatever unit getCountDownTimeRemaining
                            // returns.
                            long countDownTimeRemaining = checkInManager.getCountDownTimeRemaining(viewModel.getAsEvent());
                            String time = getString(R.string.check_in_status_countdown_on);
                            checkInStatus.setText(countDownTimeRemaining + " " + time);
                        } else {
                            // Any state other than 0, 1 or 2 falls here and shows the in-progress
                            // text.
                            checkInStatus.setText(R.string.check_in_status_in_progress);
                        }
                    }
                }
            }
        }
    }

    /**
     * Styles the check-in button through an ordered chain where each matching case returns early.
     * Only the authenticated case that passes the geofence test, or a null view model, falls
     * through to attach the real check-in listener. Example: an authenticated away game with a
     * rewardable location, 10 points, no notice, no transaction, inside its time window and inside
     * the fence reaches that listener.
     */
    private void setupCheckInButtonState() {
        CheckInManager checkInManager = CheckInManager.getInstance(getActivity());

        if (viewModel != null) {

            if (viewModel.isGame()) {
                // Example for this first case: a home game with no custom location name and a home
                // arena whose rewardable flag is null or false. The button is hidden, but the
                // status text is left as it was.
                if (viewModel.isAtHome() && Strings.isNullOrEmpty(viewModel.getLocationName()) && viewModel.getHomeArena() != null && (viewModel.getHomeArena().getRewardable() == null || !viewModel.getHomeArena().getRewardable())) {
                    DiagnosticLogger.log("HomeScreenNeutral At Home & Arena is not rewardable");
                    rewardsCheckIn.setVisibility(View.GONE);
                    return;
                } else if (viewModel.isAtHome() && !Strings.isNullOrEmpty(viewModel.getLocationName()) && viewModel.getRewardableLocation() == null) {
                    DiagnosticLogger.log("GameDetail At Home & custom location & No Rewardable Location");
                    rewardsCheckIn.setVisibility(View.GONE);
                    checkInStatus.setVisibility(View.GONE);
                    return;
                } else if (!viewModel.isAtHome() && viewModel.getRewardableLocation() == null) {
                    DiagnosticLogger.log("GameDetail Not At Home & No Rewardable Location");
                    rewardsCheckIn.setVisibility(View.GONE);
                    checkInStatus.setVisibility(View.GONE);
                    return;
                }
            } else {
                if (viewModel.getRewardableLocation() == null) {
                    DiagnosticLogger.log("GameDetail At Home & custom location & No Rewardable Location");
                    rewardsCheckIn.setVisibility(View.GONE);
                    checkInStatus.setVisibility(View.GONE);
                    return;
                }
            }

            //We do not have an account
            if (!AccountManager.getInstance(getActivity()).isAuthenticated()) {
                DiagnosticLogger.log("GameDetail Not Authenticated");
                // Unauthenticated users get a dimmed background (alpha 76 of 255) and a tap that
                // only shows a not-logged-in toast. This branch does not change the view's
                // visibility.
                Drawable mBogotaBase = getResources().getDrawable(R.drawable.gradient_rewards);
                mBogotaBase.setAlpha(76);
                rewardsCheckIn.setBackground(mBogotaBase);
                rewardsCheckIn.setOnClickListener(v -> {
                    Toast.makeText(getActivity(), R.string.rewards_not_logged_in, Toast.LENGTH_LONG).show();
                });
                setupCheckInButtonText(getString(R.string.check_in));
                return;

                // we have an account.
            } else {
                // The authenticated path first makes both views visible, restores full alpha and
                // clears any earlier listener, so each later branch starts from the same base.
                rewardsCheckIn.setVisibility(View.VISIBLE);
                checkInStatus.setVisibility(View.VISIBLE);
                Drawable drawable = getResources().getDrawable(R.drawable.gradient_rewards);
                drawable.setAlpha(255);
                rewardsCheckIn.setBackground(drawable);
                rewardsCheckIn.setOnClickListener(null);

                //check if canceled
                if (viewModel.getEventTimeNotice() != null && (viewModel.getEventTimeNotice().equalsIgnoreCase("postponed")
                        || viewModel.getEventTimeNotice().equalsIgnoreCase("canceled")
                        || viewModel.getEventTimeNotice().equalsIgnoreCase("delayed")
                        || viewModel.getEventTimeNotice().equalsIgnoreCase("suspended"))
                        ) {
                    // Any of the four notices dims the button, shows the unavailable label and
                    // hides the icon, with no listener attached.
                    DiagnosticLogger.log("GameDetail Postponed/Cancled/Delayed");
                    Drawable mBogotaBase = getActivity().getResources().getDrawable(R.drawable.gradient_rewards);
                    mBogotaBase.setAlpha(76);
                    rewardsCheckIn.setBackground(mBogotaBase);
                    setupCheckInButtonText(getResources().getString(R.string.rewards_card_unavailable));
                    checkInButtonImage.setVisibility(View.INVISIBLE);
                    return;

                    //check if there are no points
                } else if (rewardsPoints == null || rewardsPoints == 0) {
                    // Without points there is nothing to earn, so the button gets the same dimmed,
                    // unavailable look.
                    DiagnosticLogger.log("GameDetail Zero Points");
                    Drawable mBogotaBase = getActivity().getResources().getDrawable(R.drawable.gradient_rewards);
                    mBogotaBase.setAlpha(76);
                    rewardsCheckIn.setBackground(mBogotaBase);
                    setupCheckInButtonText(getResources().getString(R.string.rewards_card_unavailable));
                    checkInButtonImage.setVisibility(View.INVISIBLE);
                    return;

                    //check if we have a transaction for this currently
                } else if (App.dataService().getTransactionForId(viewModel.getId()) != null) {
                    DiagnosticLogger.log("GameDetail Already Checked in");
                    Drawable drawable2 = getResources().getDrawable(R.drawable.gradient_rewards);
                    drawable2.setAlpha(76);
                    rewardsCheckIn.setBackground(drawable2);
                    setupCheckInButtonText(getString(R.string.checked_in));
                    checkInButtonImage.setImageResource(R.drawable.ic_circle_done_white_24dp);
                    return;

                    //check if we're in any time window
                }else if (!checkInManager.isInTimeWindow(viewModel.getAsEvent())) {
                    // Outside the window the button turns orange. State 0 or 1 still reads as
                    // check-in, and any other state reads as expired.
                    int state = checkInManager.getTimeWindowState(viewModel.getAsEvent());
                    rewardsCheckIn.setBackgroundResource(R.drawable.gradients_orange);

                    if (state == 0 || state == 1) {
                        DiagnosticLogger.log("GameDetail Before/Countdown Window");
                        setupCheckInButtonText(getString(R.string.check_in));
                    } else {
                        DiagnosticLogger.log("GameDetail Expired");
                        setupCheckInButtonText(getString(R.string.check_in_expired));
                    }
                    return;

                    //check if we're currently in time window
                }else if (!checkInManager.isInTimeWindow(viewModel.getAsEvent())) {
                    DiagnosticLogger.log("GameDetail Not In Time Window");
                    rewardsCheckIn.setBackgroundResource(R.drawable.gradient_rewards_disabled);
                    int curTimeWindowState = checkInManager.getTimeWindowState(viewModel.getAsEvent());

                    rewardsCheckIn.setBackgroundResource(R.drawable.gradients_orange);

                    if (curTimeWindowState == 0 || curTimeWindowState == 1) {
                        setupCheckInButtonText(getString(R.string.check_in));
                    } else if (curTimeWindowState == 2) {
                        setupCheckInButtonText(getString(R.string.check_in));
                    } else {
                        setupCheckInButtonText(getString(R.string.check_in_expired));
                    }
                    return;

                    //check if we're in the geofence
                } else if (viewModel.getGeofenceDisabled() || checkInManager.isInGeoFence(viewModel.getAsEvent())) {
                    setupCheckInButtonText(getString(R.string.check_in));
                } else {
                    DiagnosticLogger.log("GameDetail Not In Geo Fence");
                    rewardsCheckIn.setBackgroundResource(R.drawable.gradient_rewards_disabled);
                    setupCheckInButtonText(getString(R.string.rewards_not_in_venue));
                    return;
                }
            }
        }

        //Check in listener
        rewardsCheckIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Users whose email is not validated are sent to the rewards home screen instead
                // of checking in.
                if (AccountManager.getInstance(getActivity()).hasValidatedEmail()){

                    //check in call
                    if (debounce) {
                        return;
                    }

                    RemoteLogger.logRewardsCheckinEventDetailTap(viewModel.getId(), viewModel.getName());
                    // Set before the asynchronous call, so a double tap cannot queue a second
                    // check-in.
                    debounce = true;
                    AwsCallManager manager = new AwsCallManager(getActivity());
                    RewardsCheckInData checkInData = new RewardsCheckInData();
                    // Latitude and longitude come from CheckInManager's current location and are
                    // narrowed to float for the request.
                    checkInData.setLatitude((float) CheckInManager.getInstance(getActivity()).getCurrentLocation().getLatitude());
                    checkInData.setLongitude((float) CheckInManager.getInstance(getActivity()).getCurrentLocation().getLongitude());
                    // Games are sent as "EVENT" and acts as "ACT", each with the view model's id
                    // as the location id.
                    if (viewModel.isGame()) {
                        checkInData.setLocationType("EVENT");
                    } else {
                        checkInData.setLocationType("ACT");
                    }
                    checkInData.seLocationId(viewModel.getId());

                    // Queues a single check-in call. doCalls runs the queue and reports through
                    // the callback below.
                    manager.addCall("rewards checkin", checkInData);
                    manager.doCalls(new AwsCallManager.CallManagerCallback() {
                        @Override
                        public void onUpdate(String message) {

                        }

                        @Override
                        public void onSuccess() {
                            // The screen may have been left while the call ran.
                            if (!isAdded()) {
                                return;
                            }
                            // On success the button is dimmed, shows the done icon, drops its
                            // listener and the status reads checked in, so no second tap can start
                            // another check-in from this screen.
                            debounce = false;
                            Drawable drawable2 = getResources().getDrawable(R.drawable.gradient_rewards);
                            drawable2.setAlpha(76);
                            rewardsCheckIn.setBackground(drawable2);
                            checkInButtonImage.setImageResource(R.drawable.ic_circle_done_white_24dp);
                            rewardsCheckIn.setOnClickListener(null);
                            checkInStatus.setText(R.string.check_in_status_checked_in);
                            // Refreshes transactions and point sources after the check-in. Their
                            // outcome is not used here.
                            AwsCallManager manager2 = new AwsCallManager(getActivity());
                            manager2.addCall("rewards transactions");
                            manager2.addCall("rewards point sources");
                            manager2.doCalls(new AwsCallManager.CallManagerCallback() {
                                @Override
                                public void onUpdate(String message) {

                                }

                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onFailure(final String error) {

                                }
                            });
                        }

                        @Override
                        public void onFailure(final String error) {
                            // debounce is cleared even when the fragment is gone, so a later
                            // screen can retry. The error text is appended directly after the
                            // message.
                            debounce = false;
                            if (isAdded()) {
                                Toast.makeText(getActivity(), "Unable to check in at this time" + error, Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                } else {
                    //navigate to rewards screen
                    Intent intent = new Intent(getActivity(), RewardsHomeActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * With no points, the status is shown upper-cased. Otherwise the points, the points string, a
     * space and the status are joined. Example: 25 points and "Check In" give "25", the points
     * string, then " Check In". Unauthenticated users get white text. Otherwise the color is left
     * unchanged.
     */
    private void setupCheckInButtonText(String status) {
        StringBuilder sb = new StringBuilder();
        if (rewardsPoints == null || (rewardsPoints != null && rewardsPoints == 0)) {
            checkInButtonText.setText(status.toUpperCase());
        } else {
            sb.append(rewardsPoints).append(getString(R.string.points)).append(" ").append(status);
            checkInButtonText.setText(sb.toString());
        }

        //color check in text white when not authenticated
        if (!AccountManager.getInstance(getActivity()).isAuthenticated()) {
            checkInButtonText.setTextColor(getResources().getColor(R.color.white));
        }

    }

    @BindView(R.id.scroll_child)
    RelativeLayout scrollChild;

    /**
     * Injects dependencies, builds the page, installs the scroll listener and then fetches the
     * media player presenter. The presenter is only read inside click handlers, so fetching it
     * last is enough.
     */
    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);
        MainApplication.component().inject(this);
        setupMediaPage();
        // Read once, and captured by the scroll listener for the high-school flag.
        AppConfiguration appConfiguration = App.dataService().fetchAppConfig();

        // Enables the parent's pull-to-refresh only while this tab is scrolled to the top. When
        // the high-school flag is true, the pager index is shifted by one. Example: high school
        // with current item 0 gives position 1, so the rule applies. It is skipped while the pager
        // is being touched.
        scrollLayout.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (getParentFragment() != null) {
                    if ((EventDetailFragment) getParentFragment() != null) {
                        int position = ((EventDetailFragment) getParentFragment()).getViewPager().getCurrentItem();
                        if (appConfiguration != null && appConfiguration.getHighSchool() != null && appConfiguration.getHighSchool() == true) {
                            position = position + 1;
                        }
                        if (position == 1 && !((EventDetailFragment) getParentFragment()).isViewPagerTouched()) {
                            ((EventDetailFragment) getParentFragment()).getSwipeRefreshLayout().setEnabled(scrollLayout.getScrollY() == 0);
                        }
                    }
                }
            }

        });
        // Stores the presenter in a field. Nothing is returned.
        getMediaPlayerPresenter();
    }

    /**
     * Read by the update receiver. True only between the end of onResume and onPause.
     */
    private boolean active = false;

    @Override
    public void onPause() {
        super.onPause();
        this.active = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Points are resolved before the button and status setups below, because both read
        // rewardsPoints. viewModel is already set by setupMediaPage in onCreateView.
        this.rewardsPoints = viewModel.getRewardPoints();
        if (rewardsPoints == null) {
            RewardsConfiguration rc = App.dataService().fetchRewardsConfiguration();
            if (rc != null) {
                rewardsPoints = rc.getDefaultEventPoints();
            }
        }
        setupNameDateTime();
        setupCheckInButtonState();
        setupCheckInText();

        setupTeamRow();
        // Set last, after every redraw above, so the update receiver only rebuilds once the resume
        // work is done.
        this.active = true;
    }

    @BindView(R.id.info)
    RelativeLayout teamInfo;

    @BindView(R.id.team_info_icon)
    ImageView teamInfoIcon;

    @BindView(R.id.team_info_text)
    RobotoTextView teamInfoText;

    @BindView(R.id.info2)
    RelativeLayout teamInfo2;

    @BindView(R.id.team_info2_icon)
    ImageView teamInfo2Icon;

    @BindView(R.id.team_info2_text)
    RobotoTextView teamInfo2Text;

    /**
     * Unless both a home and an away team id are present, only the first row is used, showing the
     * event's own team, and the second row is hidden. With both ids, the first row shows the home
     * team and the second the away team. A team whose hidden flag is true, or one that was not
     * found, hides its row.
     */
    public void setupTeamRow() {

        boolean noHomeTeam = Strings.isNullOrEmpty(this.viewModel.getHomeTeamId());
        boolean noAwayTeam = Strings.isNullOrEmpty(this.viewModel.getAwayTeamId());

        if (noHomeTeam || noAwayTeam) {
            teamInfo2.setVisibility(View.GONE);


            // A null hidden flag counts as visible.
            if (team != null && (team.getHidden() == null || !team.getHidden())) {
                if (team.getSportIconImage() != null) {
                    ImageUriLoaderFactory.configure().source(team.getSportIconImage()).placeholder(R.drawable.ic_eventtile_place_holder).strategy(ImageLoadingStrategy.CENTER_INSIDE).load(teamInfoIcon);
                }
                teamInfoText.setText(getString(R.string.view_roster));
            } else {
                teamInfo.setVisibility(View.GONE);
            }

            // The listener reads the team field at tap time, so it opens the team loaded by the
            // latest setupMediaPage.
            teamInfo.setOnClickListener(view -> {
                gotoTeamRoster(team.getId());
            });
        } else {

            // Both teams are fetched by id on every call, which happens on each resume.
            Team homeTeam = App.dataService().fetchTeam(this.viewModel.getHomeTeamId());
            Team awayTeam = App.dataService().fetchTeam(this.viewModel.getAwayTeamId());

            if (homeTeam != null && (homeTeam.getHidden() == null || !homeTeam.getHidden())) {
                if (homeTeam.getSportIconImage() != null) {
                    ImageUriLoaderFactory.configure().source(homeTeam.getSportIconImage()).placeholder(R.drawable.ic_eventtile_place_holder).strategy(ImageLoadingStrategy.CENTER_INSIDE).load(teamInfoIcon);
                    teamInfoText.setText(homeTeam.getName() + " " + getString(R.string.view_roster));
                }

                teamInfo.setOnClickListener(view -> {
                    gotoTeamRoster(homeTeam.getId());
                });
            } else {
                teamInfo.setVisibility(View.GONE);
            }

            if (awayTeam != null && (awayTeam.getHidden() == null || !awayTeam.getHidden())) {
                if (awayTeam.getSportIconImage() != null) {
                    ImageUriLoaderFactory.configure().source(awayTeam.getSportIconImage()).placeholder(R.drawable.ic_eventtile_place_holder).strategy(ImageLoadingStrategy.CENTER_INSIDE).load(teamInfo2Icon);
                    teamInfo2Text.setText(awayTeam.getName() + " " + getString(R.string.view_roster));
                }

                teamInfo2.setOnClickListener(view -> {
                    gotoTeamRoster(awayTeam.getId());
                });

            } else {
                teamInfo2.setVisibility(View.GONE);
            }

        }
    }


    @Override
    protected int getLayoutResource() {
        // Layout that holds every view bound with @BindView in this class.
        return R.layout.fragment_event_detail_media;
    }

    @BindView(R.id.name)
    RobotoTextView name;

    @BindView(R.id.date)
    RobotoTextView date;

    @BindView(R.id.time)
    RobotoTextView time;

    @BindView(R.id.stats)
    RelativeLayout stats;

    /**
     * Shows the event name, and shows "today" instead of the date for same-day events. A "tbd"
     * notice keeps the date and formats the time as TBD. The four status notices hide the date and
     * show their word. Any other non-null notice hides the date and shows TBA. With no notice, the
     * time uses the event's own isTbd flag.
     */
    private void setupNameDateTime() {
        Event event = viewModel.getAsEvent();
        this.name.setText(event.getName());

        UiUtil.RelativeDate relativeDate = UiUtil.dateRelativeToToday(event.getEpoch());
        DisplayableDate dateInfo = UiUtil.getDate(event.getEpoch());
        String futureDate = dateInfo.getDate();

        if (UiUtil.RelativeDate.TODAY.equals(relativeDate)) {
            futureDate = getString(R.string.today);
        }

        this.date.setText(futureDate);

        String eventTimeNotice = event.getEventTimeNotice();

        if (eventTimeNotice != null) {
            if (eventTimeNotice.equalsIgnoreCase("tbd")) {
                this.time.setText(dateInfo.getTime(true));
            } else if (eventTimeNotice.equalsIgnoreCase("canceled")) {
                this.date.setVisibility(View.GONE);
                this.time.setText(getActivity().getString(R.string.event_canceled));
            } else if (eventTimeNotice.equalsIgnoreCase("postponed")) {
                this.date.setVisibility(View.GONE);
                this.time.setText(getActivity().getString(R.string.event_postponed));
            } else if (eventTimeNotice.equalsIgnoreCase("delayed")) {
                this.date.setVisibility(View.GONE);
                this.time.setText(getActivity().getString(R.string.event_delayed));
            } else if (eventTimeNotice.equalsIgnoreCase("suspended")) {
                this.date.setVisibility(View.GONE);
                this.time.setText(getActivity().getString(R.string.event_suspended));
            } else {
                this.date.setVisibility(View.GONE);
                this.time.setText(getActivity().getString(R.string.event_tba));
            }
        } else {
            this.time.setText(dateInfo.getTime(event.isTbd()));
        }
    }

    @BindView(R.id.formatted_description)
    WebView formattedDescription;

    private String ticketsUrl;

    /**
     * Opens the team screen for the given id, with the flag that asks it to go to the roster.
     */
    protected void gotoTeamRoster(String teamId) {
        Intent intent = new Intent(getActivity(), TeamActivity.class);
        intent.putExtra("team_id", teamId);
        intent.putExtra("goto_roster", true);
        getActivity().startActivity(intent);
    }

    /**
     * true shows the row. false uses GONE rather than INVISIBLE, so the hidden row takes no layout
     * space.
     */
    public void enableGetTicketsButton(boolean enable) {
        if (enable) {
            getTickets.setVisibility(View.VISIBLE);
        } else {
            getTickets.setVisibility(View.GONE);
        }
    }


    /**
     * Sets raw visibility for callers that need a value other than VISIBLE or GONE.
     */
    public void setGetTicketsButtonVisibility(int visibility) {
        getTickets.setVisibility(visibility);
    }


    /**
     * Replaces the URL opened by the tickets button. It does not change the button's visibility.
     */
    public void setTicketsUrl(String url) {
        this.ticketsUrl = url;
    }

    /**
     * Upcoming and Past stop the current ticker, while Today and Live start it again. Any state
     * not listed is ignored.
     */
    private void updateFromState(AudioState state) {
        switch (state) {
            case Upcoming:
                audioLiveUpdateUtil.dispose();
                break;
            case Today:
                audioLiveUpdateUtil.startTicker();
                break;
            case Past:
                audioLiveUpdateUtil.dispose();
                break;
            case Live:
                audioLiveUpdateUtil.startTicker();
                break;
        }
    }

    private void setupVideoContainer() {
        // Same pattern as the audio rows: the container is cleared and shown, with one row per
        // video, and hidden when the list is null or empty or video is disabled.
        if (viewModel.getVideo() != null && viewModel.getVideo().size() != 0 && !viewModel.getVideoDisabled()) {
            watchLiveContainer.removeAllViews();
            watchLiveContainer.setVisibility(View.VISIBLE);
            for (final Video video : viewModel.getVideo()) {
                View videoView = this.getLayoutInflater().inflate(R.layout.video_view, null);

                if (!Strings.isNullOrEmpty(video.getTitle())) {
                    ((RobotoTextView) videoView.findViewById(R.id.video_station_name)).setText(video.getTitle());
                }

                if (video.getSourceType() != null && !video.getSourceType().equalsIgnoreCase("LABEL_ONLY")) {
                    videoView.setOnClickListener(v -> {
                        RemoteLogger.logMediaButtonTapEvent(RemoteLogger.RemoteLogEvent.watch_button_tap, viewModel.getName(), video.getUrl(), null);

                        timber.log.Timber.d("Using the following video url: %s", video.getUrl());
                        // YOUTUBE opens the in-app player with the extracted id. BROWSER opens
                        // URLs containing "youtube.com" externally and other URLs in the internal
                        // web view. STREAMING opens VideoActivity. Any other type is only logged.
                        if (video.getSourceType() != null) {
                            if (video.getSourceType().equalsIgnoreCase("YOUTUBE")) {
                                final String videoId = YouTubeUtil.getVideoId(video.getUrl());
                                Attachment sponsorImage = video.getSponsorImage();
                                // Example: a video without its own sponsor image, on a team whose
                                // default video has one, shows the default video's sponsor image.
                                if (sponsorImage == null && team != null && team.getDefaultVideo() != null) {
                                    sponsorImage = team.getDefaultVideo().getSponsorImage();
                                }
                                // Uses the formatted description first, then the unformatted one,
                                // and otherwise an empty string.
                                String dscription = "";
                                if (!Strings.isNullOrEmpty(video.getFormattedDescription())) {
                                    dscription = video.getFormattedDescription();
                                } else if (!Strings.isNullOrEmpty(video.getUnformattedDescription())) {
                                    dscription = video.getUnformattedDescription();
                                }
                                YouTubeActivity.launch(getActivity(), videoId, video.getTitle(), video.getSubtitle(), sponsorImage, video.getSponsorExternalUrl(), dscription);
                            } else if (video.getSourceType().equalsIgnoreCase("BROWSER")) {
                                if (video.getUrl() != null) {
                                    if (video.getUrl() != null && video.getUrl().contains("youtube.com")) {
                                        UiUtil.openExternalLink(getActivity(), video.getUrl());
                                    } else {
                                        UiUtil.openInternalWebview(getActivity(), video.getUrl());
                                    }
                                }
                            } else if (video.getSourceType().equalsIgnoreCase("STREAMING")) {
                                // Uses the formatted description when it is non-empty, and the
                                // unformatted one otherwise.
                                if (!Strings.isNullOrEmpty(video.getFormattedDescription())) {
                                    VideoActivity.launch(getActivity(), video.getUrl(), video.getTitle(), video.getSubtitle(), video.getSponsorImage(), video.getSponsorExternalUrl(), video.getFormattedDescription());
                                } else {
                                    VideoActivity.launch(getActivity(), video.getUrl(), video.getTitle(), video.getSubtitle(), video.getSponsorImage(), video.getSponsorExternalUrl(), video.getUnformattedDescription());
                                }
                            }
                        }
                    });
                }
                else {
                    videoView.setOnClickListener(null);
                }
                watchLiveContainer.addView(videoView);
            }
        }
        else {
            watchLiveContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticker so no more states are emitted after the fragment is destroyed. The
        // subject's observer also drops states once the activity is gone or the fragment is
        // detached.
        if (audioLiveUpdateUtil != null) {
            audioLiveUpdateUtil.dispose();
        }
    }

    /**
     * Re-runs setupMediaPage only. The check-in button, its status text and the team rows are
     * redrawn in onResume, not here.
     */
    public void update() {
        setupMediaPage();
    }

    /**
     * Despite the getter name, this stores the presenter in the field. Hosts other than
     * MainActivity leave it null, which routes streaming audio to the web view.
     */
    public void getMediaPlayerPresenter() {
        if (getActivity() != null && getActivity() instanceof MainActivity)
        {
            mediaPlayerPresenter = ((MainActivity)getActivity()).getMediaPlayerPresenter();
        }
    }

}
