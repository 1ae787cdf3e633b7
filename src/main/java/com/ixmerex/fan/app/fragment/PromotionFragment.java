/*
 * Shows one promotion's detail page. setupPage reads the promotion for the current app-context id
 * from the local data service and fills in the name, the expiry line, the merchant link, the HTML
 * description and an optional audio slice. On its first run, setupPage also starts a "promo
 * detail" request with this fragment as the callback. onSuccess hides the progress bar and runs
 * setupPage again, so whatever is stored at that moment gets drawn. onFailure shows an error toast
 * only when nothing was drawn. Link and audio taps are logged or routed by the promotion's own
 * settings, and the media player presenter comes from a MainActivity host when there is one.
 */
package com.ixmerex.fan.app.fragment;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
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
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.AudioUtil;
import com.ixmerex.fan.app.utils.ExclusiveCodeUtil;
import com.ixmerex.fan.app.widget.StyledWebViewClient;
import com.ixmerex.fan.app.widget.UrlOnClickListener;
import com.ixmerex.fan.model.realm.Audio;
import com.ixmerex.fan.model.realm.Promotion;
import com.ixmerex.fan.service.EndpointService;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.aws.AwsCallback;
import com.ixmerex.fan.service.aws.AwsResponse;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.google.common.base.Strings;

public class PromotionFragment extends com.ixmerex.fan.app.fragment.ScrollableLeafFragment implements AwsCallback {

    @BindView(R.id.promoName)
    RobotoTextView promoName;

    @BindView(R.id.expirationDate)
    RobotoTextView expirationDate;

    @BindView(R.id.merchant_url_container)
    LinearLayout merchantUrlContainer;

    @BindView(R.id.merchant_url)
    RobotoTextView merchantUrl;

    @BindView(R.id.transparent_space)
    View transparentSpace;

    @BindView(R.id.slice_audio)
    RelativeLayout sliceAudio;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.rich_description)
    WebView richDescription;

    @BindView(R.id.audio_title)
    RobotoTextView audioTitle;

    @BindView(R.id.audio_subtitle)
    RobotoTextView audioSubtitle;

    @BindView(R.id.base_layout)
    FrameLayout baseLayout;

    @BindView(R.id.exclusive_content_container)
    LinearLayout exclusiveContentContainer;

    /**
     * Reloaded from the data service on every setupPage call; it stays null until a stored record
     * exists, which onFailure, onResume and the options menu all check.
     */
    private Promotion promotion;

    private Audio audio;

    /**
     * Set only for STREAMING audio; while it is null, a tap on the audio slice opens the audio URL
     * in the internal web view instead of the player.
     */
    private AudioResource audioResource;

    /**
     * Stays null when the host activity is not a MainActivity.
     */
    private MediaPlayerPresenter mediaPlayerPresenter;

    private EndpointService endpointService = null;

    /**
     * Makes the detail request happen once per fragment instance; it is set right after the
     * request is sent, so the setupPage call from onSuccess does not request again.
     */
    private boolean fetchedDetails = false;
    private boolean active = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_promotion;
    }

    /**
     * Merchant-link listener that records a promotion_link_tap event before opening the URL; the
     * stored promotion decides between the system browser and the in-app web view.
     */
    private static class PromotionUrlOnClickListener extends UrlOnClickListener {
        Promotion promo;

        public PromotionUrlOnClickListener(Promotion promo, Context context, String url) {
            super(context, url);
            this.promo = promo;
        }

        @Override
        public void onClick(View v) {
            RemoteLogger.logPromotionEvent(RemoteLogger.RemoteLogEvent.promotion_link_tap, promo, null);

            if (promo.isUrlsShouldOpenInSystemBrowser()) {
                UiUtil.openExternalLink(context, url);
            } else {
                UiUtil.openInternalWebview(context, url);
            }
        }
    }

    /**
     * Builds the player resource from the whole promotion rather than from the chosen Audio entry;
     * it is used only on the STREAMING branch.
     */
    private AudioResource createAudioResource() {
        AudioUtil audioUtil = new AudioUtil(promotion, getActivity());
        return audioUtil.generateAudioResource();
    }

    /**
     * Takes the first audio entry; setupPage calls this only after checking that the list is not
     * empty.
     */
    private void setupAudio() {
        audio = promotion.getAudio().get(0);
    }

    /**
     * Returns nothing; it stores the host's presenter in the field, and a host that is not a
     * MainActivity leaves the field as it was.
     */
    public void getMediaPlayerPresenter() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            mediaPlayerPresenter = ((MainActivity) getActivity()).getMediaPlayerPresenter();
        }
    }

    /**
     * Uses the in-app player only when both the presenter and a STREAMING resource exist; BROWSER
     * audio has no resource, so it falls back to opening the audio URL in the internal web view.
     */
    @OnClick(R.id.slice_audio)
    void onAudioContainerClick() {
        if (mediaPlayerPresenter != null && audioResource != null) {
            mediaPlayerPresenter.openAudioPlayer(audioResource);
        } else {
            UiUtil.openInternalWebview(getActivity(), audio.getUrl());
        }
    }

    @Override
    protected void setupPage() {

        // This skips once the fragment has left its activity, e.g. when the detail response comes
        // after the user left the page.
        if (!isAdded()) return;

        // Reads the stored copy on each call, so a later call such as the one from onSuccess draws
        // whatever is stored at that moment.
        promotion = App.dataService().fetchPromotion(getAppContext().getId());

        // set promotion properties
        if (promotion != null) {

            ExclusiveCodeUtil.handleExclusiveCode(getActivity(), exclusiveContentContainer, promotion);

            // set up banner image
            ImageUriLoaderFactory.configure()
                    .source(promotion.getImage())
                    .placeholder(R.drawable.ic_placeholder_image)
                    .load(image);
            promoName.setText(promotion.getName());

            // The expiry line is hidden only when the timestamp equals the fixed value 3155760000L
            // and neither a duration nor expiresAt is set; otherwise expiresAt is preferred over
            // the timestamp. For example, that timestamp with a duration set and no expiresAt
            // still shows the label followed by the timestamp's date.
            if (promotion.get_expirationTs() == 3155760000L && promotion.getDuration() == null && promotion.getExpiresAt() == null) {
                expirationDate.setVisibility(View.GONE);
            } else if (promotion.getExpiresAt() != null) {
                // Two spaces separate the expires label from the formatted date.
                String text = getString(R.string.expires) + "  " + UiUtil.getDate(promotion.getExpiresAt()).getDate();
                expirationDate.setText(text);
            } else {
                String text = getString(R.string.expires) + "  " + UiUtil.getDate(promotion.get_expirationTs()).getDate();
                expirationDate.setText(text);
            }

            // Only getUrl decides whether the link row shows; when getUrl is empty the row is
            // hidden even if get_link has a value.
            if (Strings.isNullOrEmpty(promotion.getUrl())) {
                merchantUrlContainer.setVisibility(View.GONE);
            } else {
                // Prefer use of `promotion.get_link()`, fallback to `promotion.getUrl()`
                String url = Strings.isNullOrEmpty(promotion.get_link()) ? promotion.getUrl() : promotion.get_link();
                UrlOnClickListener urlOnClickListener = new PromotionUrlOnClickListener(promotion, getActivity(), url);
                // The visible text is always getUrl, while taps open the link chosen above; the
                // transparent space shares the same listener, so tapping there opens the link too.
                merchantUrl.setText(promotion.getUrl());
                merchantUrl.setOnClickListener(urlOnClickListener);
                transparentSpace.setOnClickListener(urlOnClickListener);
            }

            // Attempt to use formatted body. Then fallback to unformatted body.
            if (richDescription != null) {
                richDescription.getSettings().setDefaultTextEncodingName("utf-8");
                if (!Strings.isNullOrEmpty(promotion.getFormattedDescription())) {
                    // The formatted branch wraps the HTML with StyledWebViewClient and sets a
                    // white background; the unformatted branch loads the raw text as HTML without
                    // either.
                    richDescription.setBackgroundColor(getResources().getColor(R.color.paper_white));
                    richDescription.loadDataWithBaseURL(null, StyledWebViewClient.wrapWithHTML(getContext(), promotion.getFormattedDescription()), "text/html; charset=UTF-8", "UTF-8", null);
                    // Every link tap inside the formatted body is logged as
                    // promotion_body_link_tap and opened outside this WebView; returning true
                    // stops the WebView from navigating itself. The unformatted body gets no such
                    // client.
                    richDescription.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            RemoteLogger.logPromotionEvent(RemoteLogger.RemoteLogEvent.promotion_body_link_tap, promotion, null);

                            if (promotion.isUrlsShouldOpenInSystemBrowser()) {
                                UiUtil.openExternalLink(getContext(), url);
                            } else {
                                UiUtil.openInternalWebview(getContext(), url);
                            }

                            return true;
                        }
                    });
                } else {
                    richDescription.loadDataWithBaseURL(null, promotion.getUnformattedDescription(), "text/html", "utf-8", null);
                }
            }

            // Only the first audio entry is shown. STREAMING builds a player resource, and BROWSER
            // shows the slice without one so taps fall back to the URL. An empty or other source
            // type hides the slice. Title and subtitle are replaced only when non-empty; otherwise
            // the layout's text stays.
            if (promotion.getAudio().size() != 0) {
                setupAudio();

                if (!Strings.isNullOrEmpty(audio.getSourceType()) && audio.getSourceType().equals("STREAMING")) {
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
                } else {
                    // hide unsupported audio source types
                    sliceAudio.setVisibility(View.GONE);
                }
            } else {
                sliceAudio.setVisibility(View.GONE);
            }
        }

        // The progress bar appears only when nothing stored could be drawn; onSuccess and
        // onFailure both hide it.
        if (!fetchedDetails) {
            if (endpointService == null)
                endpointService = new EndpointService(getActivity());
            endpointService.doAwsCallByType("promo detail", this, getAppContext().getId());

            if (promotion == null) {
                progressBar.setVisibility(View.VISIBLE);
            }

            fetchedDetails = true;
        }

        // Runs on every setupPage call, including the one from onSuccess, so the presenter is
        // refreshed after each redraw.
        getMediaPlayerPresenter();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Returns before calling super while no promotion is loaded; after that, the share item is
        // visible only for a redeemable promotion.
        if (menu == null || promotion == null) return;
        super.onPrepareOptionsMenu(menu);

        MenuItem menuShareItem = menu.findItem(R.id.menu_share);
        menuShareItem.setVisible(promotion != null && promotion.isRedeemable());
    }

    @Override
    public void onSuccess(AwsResponse response) {
        // Hides the spinner and then redraws through setupPage, whose isAdded check skips the
        // redraw if the fragment has already left its activity.
        progressBar.setVisibility(View.GONE);
        setupPage();
    }

    @Override
    public void onFailure(String error, String recoverySuggestion) {
        progressBar.setVisibility(View.GONE);
        if (promotion == null && isAdded()) {
            // The error toast appears only when no cached promotion was drawn; a drawn one stays.
            Toast.makeText(getActivity(), getString(R.string.error_no_items), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void fadeTitleIn() {
        // While the title view is fully shown the activity title is cleared, and fadeTitleOut does
        // the reverse, so only one of the two titles is visible at a time.
        if (title != null) {
            title.setAlpha(1.0f);
        }
        getActivity().setTitle(null);
    }

    @Override
    protected void fadeTitleOut() {
        if (title != null) {
            title.setAlpha(0.0f);
        }
        getActivity().setTitle(title.getText().toString());
    }

    @Override
    protected void changeAlpha(float offset, int toolbarHeight) {
        // Alpha grows linearly from 0 at offset 0 to 1 once the offset reaches imageHeight minus
        // toolbarHeight (the 0.5f * 2 factor equals 1), clamped to 0..1, and the image gets 1 -
        // alpha. Example: imageHeight 600, toolbarHeight 100 and offset 250 give alpha 0.5, so the
        // image alpha is 0.5.
        float alpha = ScrollUtils.getFloat(offset / ((imageHeight - toolbarHeight) * 0.5f * 2), 0, 1);
        image.setAlpha(ScrollUtils.getFloat(1 - alpha, 0, 1));
    }

    @Override
    protected int getImageHeight() {
        // Pixel size of the promotion_image_height dimension.
        return getResources().getDimensionPixelSize(R.dimen.promotion_image_height);
    }

    @Override
    public void onPause() {
        super.onPause();

        // This is cleared here and set in onResume.
        active = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The promotion page view is logged only once a promotion is loaded; the general page view
        // is logged on every resume.
        if (promotion != null)
            RemoteLogger.logPageView(promotion.getId(), RemoteLogger.Page.promotion_page);
        RemoteLogger.logGeneralPageView();

        active = true;

        // Repeats the view type's accessibility announcement each time the page resumes.
        getAppContext().getViewType().doAccessibilityAnnouncement(getActivity(), getAppContext());
    }
}
