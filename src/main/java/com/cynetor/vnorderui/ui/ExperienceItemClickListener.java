/*
 * On a tap, passes the tip suggestion to the item-selected callback reached through the parent's
 * outer object.
 */
package com.cynetor.vnorderui.ui;

import android.view.View;

import app.tip.TipSuggestionItem;

final class ExperienceItemClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The callback is fetched at click time, so a callback set after this listener was created
        // is the one that runs.
        HttpResponse.getOnItemSelected(this.parent.outer).invoke(this.item);
    }

    ExperienceItemClickListener(HttpResponse.Callback callback, TipSuggestionItem tipSuggestionItem) {
        this.parent = callback;
        this.item = tipSuggestionItem;
    }

    final HttpResponse.Callback parent;

    final TipSuggestionItem item;
}
