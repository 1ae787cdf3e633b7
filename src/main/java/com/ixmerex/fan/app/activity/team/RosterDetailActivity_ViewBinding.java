/*
 * Links RosterDetailActivity's toolbar, which is optional, and its content frame, which is
 * required, to views found by id under a root view; unbind sets both fields back to null.
 */
package com.ixmerex.fan.app.activity.team;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.fan.app.R;

public class RosterDetailActivity_ViewBinding implements Unbinder {
    private RosterDetailActivity target;

    @UiThread
    public RosterDetailActivity_ViewBinding(RosterDetailActivity target) {
        // With no root view given, the lookup searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RosterDetailActivity_ViewBinding(RosterDetailActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // A missing content_view makes this lookup fail, while a missing toolbar leaves that field
        // null.
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RosterDetailActivity target = this.target;
        // target is cleared on the first unbind, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.contentView = null;
    }
}
