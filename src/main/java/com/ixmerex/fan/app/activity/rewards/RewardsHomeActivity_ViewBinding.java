/*
 * Connects RewardsHomeActivity's toolbar views and progress bar to the layout and clears them on
 * unbind. The three toolbar views are optional, so a layout without them leaves those fields null;
 * only the progress bar must exist. unbind can run once per binding.
 */
package com.ixmerex.fan.app.activity.rewards;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class RewardsHomeActivity_ViewBinding implements Unbinder
{
    private RewardsHomeActivity target;

    @UiThread
    public RewardsHomeActivity_ViewBinding(RewardsHomeActivity target)
    {
        // Uses the window's decor view, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RewardsHomeActivity_ViewBinding(RewardsHomeActivity target, View source)
    {
        this.target = target;

        // Optional lookup: a missing id gives a null field instead of an exception, which is why
        // the activity checks toolbar for null.
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarRightText = Utils.findOptionalViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", RobotoTextView.class);
        // Required lookup: the layout must contain this progress bar, or binding throws.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading_indicator, "field 'progressBar'", ProgressBar.class);
        target.toolbarOptions = Utils.findOptionalViewAsType(source, R.id.toolbar_options, "field 'toolbarOptions'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        RewardsHomeActivity target = this.target;

        // A second unbind finds the target already null and throws rather than clearing twice.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target first makes this binding unusable even though the fields are cleared
        // afterwards.
        this.target = null;

        target.toolbar = null;
        target.toolbarRightText = null;
        target.progressBar = null;
        target.toolbarOptions = null;
    }
}
