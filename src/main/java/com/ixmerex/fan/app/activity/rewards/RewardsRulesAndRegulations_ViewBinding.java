/*
 * Links RewardsRulesAndRegulations's optional toolbar fields to views found by id under a root
 * view, and unbind sets those fields back to null.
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

public class RewardsRulesAndRegulations_ViewBinding implements Unbinder {
    private RewardsRulesAndRegulations target;

    @UiThread
    public RewardsRulesAndRegulations_ViewBinding(RewardsRulesAndRegulations target) {
        // With no root view given, the lookup searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RewardsRulesAndRegulations_ViewBinding(RewardsRulesAndRegulations target, View source) {
        this.target = target;

        // An optional lookup leaves the field null when the id is missing, which is why the
        // activity null-checks both views.
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarRightText = Utils.findOptionalViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", RobotoTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardsRulesAndRegulations target = this.target;
        // target is cleared on the first unbind, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarRightText = null;
    }
}
