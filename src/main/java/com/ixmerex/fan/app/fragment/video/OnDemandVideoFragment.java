/*
 * Lists the on-demand videos in a vertical RecyclerView. setupPage installs a new adapter and
 * layout manager and starts the data request only the first time it runs on this instance, passing
 * the fragment as the callback. When the request succeeds, onSuccess runs setupPage again and then
 * loads the stored videos from the data service into the new adapter. A success that arrives while
 * the fragment is paused is recorded in pendingSuccess, and onResume replays it.
 */
package com.ixmerex.fan.app.fragment.video;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.adapter.ondemandvideo.OnDemandVideoListAdapter;
import com.ixmerex.fan.app.fragment.BaseFragment;
import com.ixmerex.fan.app.fragment.ViewLogger;
import com.ixmerex.fan.model.realm.OnDemandVideo;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.aws.AwsCallManager;

import java.util.List;

public class OnDemandVideoFragment extends BaseFragment implements ViewLogger, AwsCallManager.CallManagerCallback {
    private OnDemandVideoListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Set after the first request, so later setupPage calls, including the ones made from
     * onSuccess, do not start another fetch.
     */
    private boolean fetchDataOnce = false;
    /**
     * Kept so onSuccess can rerun setupPage with the same fragment that was last passed in.
     */
    private BaseFragment baseFragment;
    /**
     * True only between onResume and onPause, and used to defer callbacks that arrive while the
     * fragment is not in the foreground.
     */
    private boolean active;
    /**
     * Set when onSuccess arrives while not active, and cleared when the replayed call goes
     * through.
     */
    private boolean pendingSuccess;

    @BindView(R.id.video_items)
    RecyclerView videoItems;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_on_demand_video;
    }

    private void addMenuItems() {
        // A new adapter replaces the old one on every setupPage call, so the list is empty until
        // removeOldMenuItems fills it.
        adapter = new OnDemandVideoListAdapter(getActivity());
        videoItems.setAdapter(adapter);
    }
    private void removeOldMenuItems() {
        // Videos are read from the data service's store; the success callback itself carries no
        // data.
        List<OnDemandVideo> menuItems = App.dataService().fetchOnDemandVideos();
        adapter.setData(menuItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void logPageView(String pageName) {
        RemoteLogger.logPageView(RemoteLogger.Page.video_playlist_page);
        RemoteLogger.logGeneralPageView();
    }

    @Override
    public void onFailure(String message) {
        // With no activity there is no context for the toast, so the failure is dropped.
        if (getActivity() == null) return;
        Toast.makeText(getActivity(), "Unable to get details at this time.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess() {
        // Results that arrive after detach are ignored, and results that arrive while the fragment
        // is paused are applied on resume, so views are not touched outside the resumed state.
        if(isDetached()) return;
        if(!active) {
            pendingSuccess = true;
            return;
        }
        // The flag is cleared before the work runs, so the same success is not applied a second
        // time.
        pendingSuccess = false;
        setupPage(baseFragment);
        // This must follow setupPage, because setupPage swaps in an empty adapter and this call
        // fills that new one.
        removeOldMenuItems();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onUpdate(String message) {

    }

    @Override
    public void onPause() {
        super.onPause();
        active = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        active = true;
        if(pendingSuccess) {
            // This replays a success that arrived during the pause, now that views may be touched.
            onSuccess();
        }
    }

    @Override
    protected void setupPage(BaseFragment fragment) {
        super.setupPage(fragment);
        if(baseFragment != fragment) {
            baseFragment = fragment;
        }
        addMenuItems();

        if(!fetchDataOnce) {
            // The progress bar is handed over along with the callback, so the request manager can
            // use it while loading.
            getAppContext().getViewType().getDataCallManager(getActivity(), this, progressBar, 0, getAppContext());
            fetchDataOnce = true;
        }
        // A fresh vertical layout manager is attached on every call to go with the adapter just
        // installed.
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        videoItems.setLayoutManager(layoutManager);
        // This tells the RecyclerView that its size does not change with the adapter's contents.
        videoItems.setHasFixedSize(true);
    }
}
