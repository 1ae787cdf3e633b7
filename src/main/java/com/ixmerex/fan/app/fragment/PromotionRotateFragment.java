/*
 * Shows a promotion as its banner image, loaded with ImageLoader.loadRotatingImage, along with
 * exclusive content and an optional audio slice, and keeps the screen on while the page exists.
 * onCreateView runs setupPage, which reads the stored promotion for the current id and draws it.
 * Once per instance, setupPage also starts the "promo detail" request with this fragment as the
 * callback. onSuccess redraws through setupPage, and onFailure shows a toast only when nothing was
 * drawn. The screen-on flag is added in onCreateView and cleared in onDestroy.
 */
package com.ixmerex.fan.app.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.app.model.AudioResource;
import com.ixmerex.fan.app.model.presenter.MediaPlayerPresenter;
import com.ixmerex.fan.app.service.ImageLoader;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.AudioUtil;
import com.ixmerex.fan.app.utils.ExclusiveCodeUtil;
import com.ixmerex.fan.model.realm.Audio;
import com.ixmerex.fan.model.realm.Promotion;
import com.ixmerex.fan.service.EndpointService;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.aws.AwsCallback;
import com.ixmerex.fan.service.aws.AwsResponse;
import com.google.common.base.Strings;

public class PromotionRotateFragment extends BaseFragment implements AwsCallback {

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.slice_audio)
    RelativeLayout sliceAudio;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.audio_title)
    RobotoTextView audioTitle;

    @BindView(R.id.audio_subtitle)
    RobotoTextView audioSubtitle;

    @BindView(R.id.exclusive_content_container)
    LinearLayout exclusiveContentContainer;

    private Promotion promotion;

    private Audio audio;

    /**
     * Set only for STREAMING audio; without it, taps open the audio URL instead of the player.
     */
    private AudioResource audioResource;

    private MediaPlayerPresenter mediaPlayerPresenter;
    private EndpointService endpointService = null;
    /**
     * Keeps the detail request to one per instance, even though onSuccess calls setupPage again.
     */
    private boolean fetchedDetails = false;

    private AudioResource createAudioResource() {
        AudioUtil audioUtil = new AudioUtil(promotion, getActivity());
        return audioUtil.generateAudioResource();
    }

    private void setupAudio() {
        audio = promotion.getAudio().get(0);
    }

    public void getMediaPlayerPresenter() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            mediaPlayerPresenter = ((MainActivity) getActivity()).getMediaPlayerPresenter();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_promotion_rotate;
    }

    @OnClick(R.id.slice_audio)
    void onAudioContainerClick() {
        if (mediaPlayerPresenter != null && audioResource != null) {
            mediaPlayerPresenter.openAudioPlayer(audioResource);
        } else {
            UiUtil.openInternalWebview(getActivity(), audio.getUrl());
        }
    }

    @Override
    protected void onCreateView(View rootView, Bundle savedInstanceState) {
        super.onCreateView(rootView, savedInstanceState);

        setupPage();

        // Keeps the display awake while this page is shown; onDestroy clears the flag on the
        // activity's window.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Fetched only once, at view creation; a host that is not a MainActivity leaves it null,
        // so audio taps use the web view.
        getMediaPlayerPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    protected void setupPage() {
        // Skipped once the fragment has left its activity, e.g. when the detail response comes
        // after the user left the page.
        if (!isAdded()) return;
        promotion = App.dataService().fetchPromotion(getAppContext().getId());

        // set promotion properties
        if (promotion != null) {

            ExclusiveCodeUtil.handleExclusiveCode(getActivity(), exclusiveContentContainer, promotion);

            // set up banner image
            if (promotion.getImage() != null && promotion.getImage().getUrl() != null)
                ImageLoader.loadRotatingImage(promotion.getImage(), image);

            // Only the first audio entry is used; a source type other than STREAMING or BROWSER
            // leaves the slice's visibility as the layout sets it.
            if (promotion.getAudio().size() != 0) {
                setupAudio();

                if (audio.getSourceType() != null && audio.getSourceType().equals("STREAMING")) {
                    audioResource = createAudioResource();
                    sliceAudio.setVisibility(View.VISIBLE);
                    if (!Strings.isNullOrEmpty(audio.getTitle()))
                        audioTitle.setText(audio.getTitle());
                    if (!Strings.isNullOrEmpty(audio.getSubtitle()))
                        audioSubtitle.setText(audio.getSubtitle());
                } else if (!Strings.isNullOrEmpty(audio.getSourceType()) && audio.getSourceType().equals("BROWSER")) {
                    sliceAudio.setVisibility(View.VISIBLE);
                    if (!Strings.isNullOrEmpty(audio.getTitle()))
                        audioTitle.setText(audio.getTitle());
                    if (!Strings.isNullOrEmpty(audio.getSubtitle()))
                        audioSubtitle.setText(audio.getSubtitle());
                }
            }
        }

        // The progress bar appears only when nothing stored could be drawn; both callbacks hide
        // it.
        if (!fetchedDetails) {
            if (endpointService == null)
                endpointService = new EndpointService(getActivity());
            endpointService.doAwsCallByType("promo detail", this, getAppContext().getId());

            if (promotion == null) {
                progressBar.setVisibility(View.VISIBLE);
            }

            fetchedDetails = true;
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (menu == null) return;
        super.onPrepareOptionsMenu(menu);

        MenuItem menuShareItem = menu.findItem(R.id.menu_share);
        // The share item shows only for a loaded, redeemable promotion.
        menuShareItem.setVisible(promotion != null && promotion.isRedeemable());
    }

    @Override
    public void onSuccess(AwsResponse response) {
        progressBar.setVisibility(View.GONE);
        // Redraws from the stored data; setupPage's isAdded check skips the redraw if the fragment
        // has already left.
        setupPage();
    }

    @Override
    public void onFailure(String error, String recoverySuggestion) {
        progressBar.setVisibility(View.GONE);
        // The error toast appears only when no stored promotion was drawn, so a drawn page stays
        // without a message.
        if (promotion == null && isAdded()) {
            Toast.makeText(getActivity(), getString(R.string.error_no_items), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The promotion page view is logged only when a promotion is loaded; the general page view
        // is logged on every resume.
        if (promotion != null)
            RemoteLogger.logPageView(promotion.getId(), RemoteLogger.Page.promotion_page);
        RemoteLogger.logGeneralPageView();

        getAppContext().getViewType().doAccessibilityAnnouncement(getActivity(), getAppContext());
    }
}
