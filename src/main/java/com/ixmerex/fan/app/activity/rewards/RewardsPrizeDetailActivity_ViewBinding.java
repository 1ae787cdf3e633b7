/*
 * Connects RewardsPrizeDetailActivity's toolbar and right text view to the layout and clears them
 * on unbind. Both lookups are optional, so a layout without either leaves that field null, and a
 * second unbind throws.
 */
package com.ixmerex.fan.app.activity.rewards;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class RewardsPrizeDetailActivity_ViewBinding implements Unbinder
{
    private RewardsPrizeDetailActivity target;

    @UiThread
    public RewardsPrizeDetailActivity_ViewBinding(RewardsPrizeDetailActivity target)
    {
        // Searches the window's decor view, covering the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RewardsPrizeDetailActivity_ViewBinding(RewardsPrizeDetailActivity target, View source)
    {
        this.target = target;

        // Optional lookups: an absent id gives null instead of failing, matching the null checks
        // in onCreate.
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarRightText = Utils.findOptionalViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", RobotoTextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        RewardsPrizeDetailActivity target = this.target;

        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target first makes any later unbind throw.
        this.target = null;

        target.toolbar = null;
        target.toolbarRightText = null;
    }
}
