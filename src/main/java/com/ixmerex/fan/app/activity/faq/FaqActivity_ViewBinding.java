/*
 * Connects FaqActivity's toolbar, web view and no-data message to views in the layout and clears
 * them again on unbind. It layers on BaseActivity_ViewBinding, so the base fields are bound first
 * and released last.
 */
package com.ixmerex.fan.app.activity.faq;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.BaseActivity_ViewBinding;

public class FaqActivity_ViewBinding extends BaseActivity_ViewBinding
{
    private FaqActivity target;

    @UiThread
    public FaqActivity_ViewBinding(FaqActivity target)
    {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FaqActivity_ViewBinding(FaqActivity target, View source)
    {
        super(target, source);

        this.target = target;

        // Each lookup is required: if an id is absent or has another view type, binding throws
        // instead of leaving the field null.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.faqWebView = Utils.findRequiredViewAsType(source, R.id.webview_faq, "field 'faqWebView'", WebView.class);
        target.noDataMessage = Utils.findRequiredViewAsType(source, R.id.no_data_message_textview, "field 'noDataMessage'", RobotoTextView.class);
    }

    @Override
    public void unbind()
    {
        FaqActivity target = this.target;

        // A null target means unbind already ran, so a second call fails loudly rather than
        // silently doing nothing.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.faqWebView = null;
        target.noDataMessage = null;

        // The base fields are released only after this class's own fields are cleared.
        super.unbind();
    }
}
