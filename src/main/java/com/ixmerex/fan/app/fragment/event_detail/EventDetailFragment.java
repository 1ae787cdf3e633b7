/*
 * Hosts the detail screen for an event, which is a game or, when the activity supplies no game, an
 * act. It builds a tab pager with an optional stats tab plus media and chatter tabs, a
 * sport-specific or act header in a child container, a footer ad and pull-to-refresh. onResume
 * starts a "game detail" remote call whose onSuccess reruns setupPage and broadcasts
 * DATALOAD_UPDATE. The receiver from getUpdateReceiver then reloads the game or act and calls
 * updateFunction, which may rebuild the pager and choose the first tab. The active, refreshing and
 * currentlyLoading flags keep these callbacks from touching the UI while paused and from
 * re-entering.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import logging.DebugLog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import javax.inject.Inject;

import butterknife.BindView;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.EventDetailActivity;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.app.adapter.GameDetailTabAdapter;
import com.ixmerex.fan.app.fragment.BaseFragment;
import com.ixmerex.fan.app.fragment.EventsFragment;
import com.ixmerex.fan.app.fragment.UpdateableFragment;
import com.ixmerex.fan.app.model.SportEnum;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.EnabledFeaturesUtil;
import com.ixmerex.fan.app.widget.CustomViewPager;
import com.ixmerex.fan.app.widget.DFPAd;
import com.ixmerex.fan.app.widget.StaticAd;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.realm.Act;
import com.ixmerex.fan.model.realm.AppConfiguration;
import com.ixmerex.fan.model.realm.DfpConfiguration;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.GameStatistics;
import com.ixmerex.fan.model.realm.GameStats;
import com.ixmerex.fan.model.realm.School;
import com.ixmerex.fan.service.EndpointService;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.aws.AwsCallManager;
import com.google.android.material.tabs.TabLayout;
import com.google.common.base.Strings;

public class EventDetailFragment extends UpdateableFragment implements AwsCallManager.CallManagerCallback {
    /**
     * Compared case-insensitively with the activity's requested sub-tab in updateFunction; a match
     * opens the chatter tab on first load.
     */
    public static final String ACTIVATE_SOCAL_TAB = "SOCIAL";
    private static final String IS_FIRST_LOAD_KEY = "isFirstLoad";
    /**
     * Positions 0 to 2 hold only when the stats tab exists; without it media and chatter each move
     * down by one.
     */
    public static final int STATS_TAB_POSITION = 0;
    public static final int MEDIA_TAB_POSITION = 1;
    public static final int CHATTER_TAB_POSITION = 2;
    /**
     * Tag for the child header fragment, so setupPage can find an existing game header and update
     * it instead of adding another.
     */
    private static final String HEADER_FRAGMENT = "headerfragment";

    @BindView(R.id.game_detail_header)
    FrameLayout gameDetailHeader;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.tabGameDetail)
    TabLayout tabGameDetail;

    @BindView(R.id.vpGameDetail)
    CustomViewPager tabsGameDetailViewPager;

    @BindView(R.id.dfpAd)
    DFPAd dfpAd;

    @BindView(R.id.adContainer)
    StaticAd adContainer;

    @Inject
    EndpointService endpointService;

    private ViewPager.OnPageChangeListener onPageChangeListener;
    private AwsCallManager callManager;
    private Game game;
    private Act act;
    /**
     * Stays true until updateFunction has chosen the first tab once; it is saved and restored so
     * that choice is not repeated after recreation.
     */
    private boolean isFirstLoad = true;
    /**
     * True while the receiver's own remote refresh is running; broadcasts that arrive then return
     * at once.
     */
    private boolean refreshing = false;
    private SwipeRefreshLayout swipeLayout;
    /**
     * Re-entry guard for updateFunction, held for the duration of its pager and setupPage work.
     */
    private boolean currentlyLoading;
    /**
     * True only between onResume and onPause; onSuccess and the receiver skip reloading and UI
     * work while it is false.
     */
    private boolean active = false;
    /**
     * True from the start of a drag until the pager settles or goes idle; read through
     * isViewPagerTouched.
     */
    private boolean isViewPagerTouched;

    /**
     * Last fetched app configuration; updateFunction reads its high-school flag to pick the
     * chatter index.
     */
    AppConfiguration appConfig;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.component().inject(this);
    }

    /**
     * Picks a DFP ad only when DFP is enabled for the school, a DFP configuration exists and the
     * school disables static sponsors; a null disable flag counts as false. Otherwise the static
     * sponsor ad is set up and activated.
     */
    private void setupAd() {
        DfpConfiguration dfpConfiguration = App.dataService().fetchDfpConfiguration();
        School school = App.dataService().fetchSchool();
        boolean disableStaticSponsors = false;

        if (school != null && school.getDisableStaticSponsors() != null) {
            disableStaticSponsors = school.getDisableStaticSponsors();
        }

        if (EnabledFeaturesUtil.isDfpEnabled(school) && dfpConfiguration != null && disableStaticSponsors) {
            // A null or empty game-detail footer server falls back to the default DFP server.
            if (Strings.isNullOrEmpty(dfpConfiguration.getGameDetailFooterDfpServer(getActivity()))) {
                dfpAd.init(dfpConfiguration.getDefaultDfpServer(getActivity()));
            } else {
                dfpAd.init(dfpConfiguration.getGameDetailFooterDfpServer(getActivity()));
            }

            dfpAd.bind();
            dfpAd.setVisibility(View.VISIBLE);
        } else {
            if (game != null) {
                // The static ad is keyed by the game's team id, or by the act's when there is no
                // game.
                adContainer.setupAd("EVENT", game.getTeamId());
            } else {
                adContainer.setupAd("EVENT", act.getTeamId());
            }

            adContainer.setActive(true);
        }

        // setupViewPager also loads appConfig itself for the high-school check, so its first call
        // from onCreateView does not depend on this one.
        appConfig = App.dataService().fetchAppConfig();
    }

    /**
     * Creates or extends the tab adapter only when the pager does not already hold three tabs.
     * Stats come from the game's own statistics when a school is stored, or otherwise from stored
     * game stats for that game id. They count only if both the team and the opponent lists are
     * non-empty. The expected tab count is 3 with stats and 2 without, and the adapter is touched
     * only when its count differs.
     */
    private void setupViewPager() {
        boolean trackChanged = false;
        AppContext appContext = getAppContext();
        GameDetailTabAdapter adapter = null;
        GameStatistics statsObject = null;

        // A second call reuses the pager's current adapter, so it can insert the stats tab into an
        // adapter that already has media and chatter.
        if (tabsGameDetailViewPager != null && tabsGameDetailViewPager.getAdapter() != null) {
            adapter = (GameDetailTabAdapter) tabsGameDetailViewPager.getAdapter();
        }
        School school = App.dataService().fetchSchool();

        appConfig = App.dataService().fetchAppConfig();
        boolean isHighSchool = false;
        if (appConfig != null && appConfig.getHighSchool() != null) {
            isHighSchool = appConfig.getHighSchool();
        }


        //if the viewpager already has all three tabs, dont load it again
        if (tabsGameDetailViewPager == null || tabsGameDetailViewPager.getAdapter() == null || !(tabsGameDetailViewPager.getAdapter().getCount() == 3)) {
            if (game != null && school != null) {
                statsObject = game.getGameStatistics();
            }

            if (game != null) {
                if (statsObject == null) {
                    GameStats gameStats = App.dataService().fetchGameStatsByGameId(game.getId());
                    if (gameStats != null) {
                        statsObject = gameStats.getTeamStatistics();
                    }
                }
            }

            boolean hasStats = false;

            if (statsObject != null && (!statsObject.getTeam().isEmpty() && !statsObject.getOpponent().isEmpty())) {
                hasStats = true;
            }


            // Example: an existing adapter with 2 tabs and stats now present gives 3 != 2, so
            // stats is inserted at index 0 (if not high school) and notifyDataSetChanged refreshes
            // the pager; with no stats and 2 tabs nothing changes.
            if ((adapter == null) || (hasStats ? 3 : 2) != adapter.getCount()) {
                if (adapter == null) {
                    trackChanged = true;
                    adapter = new GameDetailTabAdapter(getChildFragmentManager());
                }

                // Turn off stats based on AppConfig
                if (!isHighSchool && game != null && hasStats) {
                    adapter.addFrag(GameDetailTabStatsFragment.newInstance(appContext, statsObject), getString(R.string.tab_stats), 0);
                }

                // Only a newly created adapter gets the media and chatter tabs, the pager hookup
                // and the page listener; a reused adapter already has them.
                if (trackChanged) {
                    adapter.addFrag(EventDetailTabMediaFragment.newInstance(appContext), getString(R.string.tab_media));
                    adapter.addFrag(EventDetailTabSocialFragment.newInstance(appContext), getString(R.string.tab_chatter));

                    tabsGameDetailViewPager.setAdapter(adapter);
                    // A limit of 2 keeps every page of a three-tab pager alive while moving
                    // between tabs.
                    tabsGameDetailViewPager.setOffscreenPageLimit(2);
                    tabGameDetail.setupWithViewPager(tabsGameDetailViewPager);
                    GameDetailTabAdapter finalAdapter = adapter;
                    boolean finalIsHighSchool = isHighSchool;
                    // Coordinates pull-to-refresh with horizontal swiping, sets the orientation
                    // per tab and logs tab views. It closes over the adapter captured at creation
                    // time.
                    onPageChangeListener = new ViewPager.OnPageChangeListener() {

                        @Override
                        public void onPageScrollStateChanged(int state) {
                            //handle pull to refresh as viewpager is scrolling
                            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                                // Turning refresh off while dragging or settling stops a
                                // horizontal swipe from starting a refresh; only selecting a media
                                // or chatter tab turns it back on, so it stays off on the stats
                                // tab.
                                swipeLayout.setEnabled(false);
                                isViewPagerTouched = true;
                            } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                                swipeLayout.setEnabled(false);
                                isViewPagerTouched = false;
                            } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                                isViewPagerTouched = false;
                            }
                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            DebugLog.d("OnPageSelected: %d", position);
                            if (getActivity() != null) {
                                //Stats tab has focus
                                if (position == 0 && !finalIsHighSchool && game != null && (finalAdapter.getItem(0) instanceof GameDetailTabStatsFragment)) {
                                    RemoteLogger.logEvent(RemoteLogger.RemoteLogEvent.stats_tab_select);
                                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                                    ((GameDetailTabStatsFragment) finalAdapter.getItem(0)).triggerOnScrollListener();
                                    RemoteLogger.logPageView(RemoteLogger.Page.game_statistics_tab_page);
                                }
                                //Tix/Media or Chatter tab has focus
                                else {
                                    // Without a stats tab, the index is shifted up to match media
                                    // at 1 and chatter at 2.
                                    if (!(finalAdapter.getItem(0) instanceof GameDetailTabStatsFragment)) {
                                        position++;
                                    }

                                    // Example: without a stats tab, selecting page 1 becomes 2
                                    // after the shift and logs the chatter events.
                                    if (position == 1) {
                                        RemoteLogger.logEvent(RemoteLogger.RemoteLogEvent.tix_and_media_tab_select);
                                        RemoteLogger.logPageView(RemoteLogger.Page.game_tix_and_media_tab_page);
                                    } else if (position == 2) {
                                        RemoteLogger.logEvent(RemoteLogger.RemoteLogEvent.chatter_tab_select);
                                        RemoteLogger.logPageView(RemoteLogger.Page.game_social_tab_page);
                                    }
                                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                    swipeLayout.setEnabled(true);
                                }
                                RemoteLogger.logGeneralPageView();
                            }
                        }
                    };

                    tabsGameDetailViewPager.addOnPageChangeListener(onPageChangeListener);
                } else {
                    adapter.notifyDataSetChanged();
                }

                // Posting runs onPageSelected after layout for whichever page is current, so the
                // first page also gets its orientation, refresh state and logging; ViewPager does
                // not report the initial page to the listener by itself.
                tabsGameDetailViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        onPageChangeListener.onPageSelected(tabsGameDetailViewPager.getCurrentItem());
                    }
                });
            }
        }
    }

    @Override
    protected void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);
        if (getViewPager() != null) {
            getViewPager().setPagingEnabled(false);
        }
        game = ((EventDetailActivity) getActivity()).updateGame();

        if(game == null) {
            act = ((EventDetailActivity) getActivity()).updateAct();
        }

        setupViewPager();
        // Restored after setupViewPager, which does not read isFirstLoad.
        if (savedInstanceState != null) {
            isFirstLoad = savedInstanceState.getBoolean(IS_FIRST_LOAD_KEY);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The base layout is cast to SwipeRefreshLayout, so the layout resource must use one as
        // its root.
        swipeLayout = (SwipeRefreshLayout) baseLayout;
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.schools_color_primary), getResources().getColor(R.color.schools_color_primary_dark), getResources().getColor(R.color.schools_color_primary_dark));

        // When a school is stored, pull-to-refresh is turned off and no refresh listener is
        // attached.
        if (App.dataService().fetchSchool() != null) {
            swipeLayout.setEnabled(false);
        } else {
            // A pull clears the fragment's call manager, queues a new "game detail" call with this
            // fragment as the callback and tells the activity about the refresh.
            swipeLayout.setOnRefreshListener(() -> {
                swipeLayout.setRefreshing(true);
                callManager.clear();
                callManager.addCall("game detail", getAppContext().getId());
                callManager.doCalls(EventDetailFragment.this);
                ((EventDetailActivity) getActivity()).onPageRefresh();
            });
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        // The progress bar is hidden in every case; the error toast appears only while the
        // fragment is added, attached and visible.
        progressBar.setVisibility(View.GONE);
        if (isAdded() && !isDetached() && isVisible())
            if (getActivity() != null) {
                Toast.makeText(getActivity(), getString(R.string.unexpected_error_occurred_reload_page_contact_support_if_problem_persists), Toast.LENGTH_LONG).show();
            }
    }

    /**
     * Example: with dateOnly false the result is the time, two spaces, then the date; with true
     * only the date. It returns an empty string when there is no game.
     */
    String getDisplayableGameDateTime(boolean dateOnly) {
        String value = "";
        if (game != null) {
            value = !dateOnly ? UiUtil.getDate(game.getEpoch()).getTime(false) + "  " : "";
            value += ModelUtil.valueOf(UiUtil.getDate(game.getEpoch()).getDate());
        }

        return value;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_event_detail;
    }

    public Game getGame() {
        return game;
    }

    @Override
    public void onUpdate(String updated) {
        //no-op for now
    }

    @Override
    public IntentFilter getIntentFilter() {
        // DATALOAD_UPDATE is also what onSuccess broadcasts, so a successful load reaches the
        // receiver below.
        IntentFilter filter = new IntentFilter();
        filter.addAction("DATALOAD_UPDATE");
        filter.addAction("DATALOAD_ERROR");
        filter.addAction("STATS_UPDATED");
        return filter;
    }

    @Override
    public BroadcastReceiver getUpdateReceiver() {
        // Created once and reused. When a school is stored the receiver reloads the game or act
        // from local data at once; otherwise it first fetches "game detail" or "act detail"
        // remotely and reloads in the callback.
        if (updateReceiver == null) {
            updateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(final Context context, final Intent intent) {
                    if (refreshing) {
                        return;
                    }

                    if (App.dataService().fetchSchool() != null) {
                        if (active && !isDetached()) {
                            if(game != null) {
                                game = App.dataService().fetchGame(game.getId());
                            } else {
                                act = App.dataService().fetchAct(act.getId());
                            }
                            updateFunction();
                        }
                        refreshing = false;
                    } else {
                        // A separate call manager is used, so the fragment's own callManager and
                        // its queued calls are not cleared.
                        AwsCallManager callManager = new AwsCallManager(getActivity());
                        refreshing = true;
                        if(game != null) {
                            callManager.addCall("game detail", game.getId());
                        } else {
                            callManager.addCall("act detail", act.getId());
                        }

                        callManager.doCalls(new AwsCallManager.CallManagerCallback() {
                            @Override
                            public void onSuccess() {
                                if (active && !isDetached()) {
                                    if(game != null) {
                                        game = App.dataService().fetchGame(game.getId());
                                    } else {
                                        act = App.dataService().fetchAct(act.getId());
                                    }
                                    updateFunction();
                                }

                                refreshing = false;
                            }

                            @Override
                            public void onUpdate(String updated) {
                                //not needed
                            }

                            @Override
                            public void onFailure(String errorMessage) {
                                // Even on failure updateFunction runs, which stops the refresh
                                // spinner and redraws with the data already held.
                                updateFunction();
                                refreshing = false;
                            }
                        });
                    }
                }
            };
        }

        return updateReceiver;
    }

    /**
     * Stops the refresh spinner, rebuilds the pager unless it already has three tabs, chooses the
     * first tab once, then reruns setupPage. The currentlyLoading flag skips the whole body if it
     * is already running.
     */
    private void updateFunction() {
        swipeLayout.setRefreshing(false);
        if (currentlyLoading != true) {
            currentlyLoading = true;
            // The adapter must be set already; a pager without an adapter throws here.
            if (tabsGameDetailViewPager.getAdapter().getCount() != 3) {
                setupViewPager();
            }
            // Automatically navigate to the social tab if the activity requests it
            if (isFirstLoad && (game != null || act != null)) {
                isFirstLoad = false;
                EventDetailActivity eventDetailActivity = (EventDetailActivity) getActivity();
                if (eventDetailActivity == null || eventDetailActivity.getActiveSubTab() == null ||
                        !eventDetailActivity.getActiveSubTab().equalsIgnoreCase(ACTIVATE_SOCAL_TAB)) {

                    // Example: for a future game with 3 tabs the pager moves to 1 (media); with 2
                    // tabs to 0, where media sits without stats.
                    if (game != null && game.isGameStatus(UiUtil.RelativeDate.FUTURE)) {
                        tabsGameDetailViewPager.setCurrentItem(tabsGameDetailViewPager.getAdapter().getCount() == 3 ? MEDIA_TAB_POSITION : MEDIA_TAB_POSITION - 1, true); // Game hasn't started yet, show the tix tab
                    }
                } else {
                    // Without a stats tab, chatter sits at index 1 instead of 2.
                    if (appConfig != null && appConfig.getHighSchool() != null && appConfig.getHighSchool()) {
                        tabsGameDetailViewPager.setCurrentItem(CHATTER_TAB_POSITION - 1, true);
                    } else {
                        tabsGameDetailViewPager.setCurrentItem(CHATTER_TAB_POSITION, true);
                    }
                }
            }
            setupPage(this);
            currentlyLoading = false;
            DebugLog.log("*****  BroadcastReceiver -> onReceive : COMPLETED  *****");
        }
    }

    public CustomViewPager getViewPager() {
        return tabsGameDetailViewPager;
    }

    public boolean isViewPagerTouched() {
        return isViewPagerTouched;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing active makes later success callbacks and broadcasts skip UI work until the next
        // resume.
        active = false;
        adContainer.setActive(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The spinner shows while there is no game yet and is hidden in onSuccess or onFailure.
        if (game == null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // The call manager is made once and cleared before each request, so calls from earlier
        // resumes do not pile up.
        if (callManager == null) {
            callManager = new AwsCallManager(getActivity());
        }
        callManager.clear();
        callManager.addCall("game detail", getAppContext().getId());
        callManager.doCalls(EventDetailFragment.this);
        // The ad is set up again on every resume because onPause deactivated the static ad.
        setupAd();
        active = true;
        getAppContext().getViewType().doAccessibilityAnnouncement(getActivity(), getAppContext());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(IS_FIRST_LOAD_KEY, isFirstLoad);
    }

    @Override
    public void onSuccess() {
        // Ignored while paused or detached. Otherwise it redraws the page and broadcasts
        // DATALOAD_UPDATE with UPDATED set to true; the update receiver may then reload the game
        // or act.
        if (active && !isDetached()) {
            progressBar.setVisibility(View.GONE);
            setupPage(this);
            Intent broadcastIntent = new Intent("DATALOAD_UPDATE");
            broadcastIntent.putExtra("UPDATED", true);

            if (getActivity() != null) {
                getActivity().sendBroadcast(broadcastIntent);
            }
        }
    }

    @Override
    protected void setupPage(BaseFragment fragment) {
        if (getActivity() != null) {
            game = ((EventDetailActivity) getActivity()).updateGame();

            if(game == null) {
                act = ((EventDetailActivity) getActivity()).updateAct();
            }
            if (game != null) {
                EventsFragment.setSelectedEventId(game.getId());
                super.setupPage(fragment);

                GameDetailBaseHeaderFragment headerFragment = (GameDetailBaseHeaderFragment) getChildFragmentManager().findFragmentByTag(HEADER_FRAGMENT);

                if (headerFragment == null) {
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

                    // The first matching check wins. Baseball and softball share a header, and any
                    // sport that matches none of the checks gets the scoreboard header.
                    SportEnum sport = SportEnum.getSport(game.getSport());
                    if (sport.isFootball()) {
                        headerFragment = new GameDetailFootballHeaderFragment();
                    } else if (sport.isVolleyball()) {
                        headerFragment = new GameDetailVolleyballHeaderFragment();
                    } else if (sport.isSoccer()) {
                        headerFragment = new GameDetailSoccerHeaderFragment();
                    } else if (sport.isBasketball()) {
                        headerFragment = new GameDetailBasketballHeaderFragment();
                    } else if (sport.isBaseball() || sport.isSoftball()) {
                        headerFragment = new GameDetailBaseballHeaderFragment();
                    } else if (sport.isDefaultSport()) {
                        headerFragment = new GameDetailGenericHeaderFragment();
                    } else {
                        headerFragment = new GameDetailScoreboardHeader(); // Default for all other games
                    }
                    transaction.replace(gameDetailHeader.getId(), headerFragment, HEADER_FRAGMENT).commit();
                } else if (headerFragment != null) {
                    headerFragment.setupPage();
                }

                // Only when hosted by HomeActivity is the drawer locked closed and replaced by an
                // up arrow, with the game date as the title.
                if (getSupportActionBar() != null && getActivity() instanceof HomeActivity) {
                    HomeActivity activity = (HomeActivity) getActivity();
                    activity.getDrawerToggle().setDrawerIndicatorEnabled(false);
                    activity.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

                    ActionBar actionBar = getSupportActionBar();
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setTitle(getDisplayableGameDateTime(true));
                }
            } else if(act != null){
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                ActHeaderFragment headerFragment = new ActHeaderFragment();
                transaction.replace(gameDetailHeader.getId(), headerFragment, HEADER_FRAGMENT).commit();
            }
        }
    }


    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeLayout;
    }
}
