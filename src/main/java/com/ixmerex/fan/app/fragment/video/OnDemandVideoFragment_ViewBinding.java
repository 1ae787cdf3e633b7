/*
 * Binds the fragment's RecyclerView and ProgressBar fields after the base class has done its own
 * binding. unbind clears those two fields and the stored target, then lets the base class unbind.
 * A second call to unbind throws.
 */
package com.ixmerex.fan.app.fragment.video;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixmerex.fan.app.fragment.BaseFragment_ViewBinding;

public class OnDemandVideoFragment_ViewBinding extends BaseFragment_ViewBinding {
    private OnDemandVideoFragment target;

    @UiThread
    public OnDemandVideoFragment_ViewBinding(final OnDemandVideoFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if a view with that id is missing or is not of the
        // requested type.
        target.videoItems = Utils.findRequiredViewAsType(source, 2131364669, "field 'videoItems'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, 2131363935, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        OnDemandVideoFragment target = this.target;
        // The null target marks an earlier unbind, so repeated calls fail here instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoItems = null;
        target.progressBar = null;

        super.unbind();
    }
}
