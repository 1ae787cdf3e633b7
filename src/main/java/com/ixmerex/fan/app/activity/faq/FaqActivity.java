/*
 * Shows the stored FAQ text in a web view, or a no-data message when nothing usable is stored, and
 * then asks the server for a fresh copy. onCreate styles the toolbar and status bar, draws the
 * page once through setupPage, then fetchQuiz queues a single "FAQ" call on an AwsCallManager
 * whose success callback runs setupPage again. The second pass redraws from whatever fetchFaq
 * returns after the call. Both passes use the same bound views, so setupPage must only run once
 * binding has happened inside super.onCreate.
 */
package com.ixmerex.fan.app.activity.faq;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.BaseActivity;
import com.ixmerex.fan.app.widget.StyledWebViewClient;
import com.ixmerex.fan.model.realm.Faq;
import com.ixmerex.fan.service.aws.AwsCallManager;
import com.google.common.base.Strings;

public class FaqActivity extends BaseActivity
{
    @BindView(R.id.webview_faq)
    WebView faqWebView;

    @BindView(R.id.no_data_message_textview)
    RobotoTextView noDataMessage;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public int getLayoutResource()
    {
        // The layout returned here must contain the toolbar, web view and message ids, because
        // FaqActivity_ViewBinding requires all three and fails if one is missing.
        return R.layout.activity_faq;
    }

    private void setupPage()
    {
        // Reads the locally stored FAQ; the result may be null, which the check below treats the
        // same as a FAQ with no text.
        Faq faq = App.dataService().fetchFaq();

        // The web view is shown if either text is non-empty. For example, a null formatted text
        // with a non-empty unformatted text still shows the page, and two empty strings fall
        // through to the no-data message.
        if (faq != null && (!Strings.isNullOrEmpty(faq.getFormattedFaq()) || !Strings.isNullOrEmpty(faq.getUnformattedFaq())))
        {
            faqWebView.setVisibility(View.VISIBLE);
            noDataMessage.setVisibility(View.GONE);

            // The formatted text wins whenever both are present; the unformatted text is only a
            // fallback.
            if (!Strings.isNullOrEmpty(faq.getFormattedFaq()))
            {
                // With a null base URL the page has no origin to resolve relative links against,
                // so the wrapped HTML must be self-contained.
                faqWebView.loadDataWithBaseURL(null, StyledWebViewClient.wrapWithHTML(this, faq.getFormattedFaq()), "text/html", "utf-8", null);
            }
            else
            {
                faqWebView.loadDataWithBaseURL(null, StyledWebViewClient.wrapWithHTML(this, faq.getUnformattedFaq()), "text/html", "utf-8", null);
            }

            faqWebView.setBackgroundColor(getResources().getColor(R.color.ixmerex_background_light));
        }
        else
        {
            // Also runs on the refresh pass, so a page drawn from stored data is hidden again if
            // the refreshed store has no text.
            faqWebView.setVisibility(View.GONE);
            noDataMessage.setVisibility(View.VISIBLE);
        }
    }

    public void fetchQuiz()
    {
        // A new manager is built for each fetch, so calling fetchQuiz twice sends two independent
        // FAQ requests.
        AwsCallManager awsCallManager = new AwsCallManager(this);
        awsCallManager.addCall("FAQ");

        awsCallManager.doCalls(new AwsCallManager.CallManagerCallback()
        {
            @Override
            public void onSuccess()
            {
                // On success the page is rebuilt from the store rather than from the callback,
                // which carries no data.
                setupPage();
            }

            // Failures are ignored, so the screen keeps whatever the first setupPage pass drew.
            @Override
            public void onFailure(String msg)
            {
            }

            @Override
            public void onUpdate(String msg)
            {
                // not used
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The toolbar is styled only when the bound field is non-null.
        if (toolbar != null)
        {
            setSupportActionBar(toolbar);
            this.toolbar.setBackgroundColor(getResources().getColor(R.color.ixmerex_secondary));

            Drawable drawable = getDrawable(R.drawable.ic_backarrow_solid_thick);
            drawable.setTint(getResources().getColor(R.color.ixmerex_title_text));

            this.toolbar.setNavigationIcon(drawable);
            this.toolbar.setTitleMarginStart(getResources().getDimensionPixelSize(R.dimen.inner_toolbar_title_margin));
            this.toolbar.setNavigationOnClickListener((v)->FaqActivity.this.onBackPressed());
            this.toolbar.setNavigationContentDescription(R.string.back_button_alt);
            this.toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));

            toolbar.setTitle(R.string.faq);
        }

        // setStatusBarColor exists only from Lollipop on, so older devices keep the theme's status
        // bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window       = getWindow();
            int    statusColor  = ContextCompat.getColor(this, R.color.dark_shadow);
            window.setStatusBarColor(statusColor);
        }

        // Draws from stored data, then refreshes it from the server.
        setupPage();
        // Runs after the first draw, so stored content is visible before the network answers.
        fetchQuiz();
    }
}
