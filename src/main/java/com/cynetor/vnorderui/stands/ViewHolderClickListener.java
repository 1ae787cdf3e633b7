/*
 * Click listener for a RecyclerView item. At click time it reads the holder's adapter position and
 * view type and passes both to the captured callback.
 */
package com.cynetor.vnorderui.stands;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

final class ViewHolderClickListener implements View.OnClickListener {
   final RecyclerView.ViewHolder $this_apply;
   final Function2 $onItemClick;

   ViewHolderClickListener(RecyclerView.ViewHolder holder, Function2 onItemClick) {
      this.$this_apply = holder;
      this.$onItemClick = onItemClick;
   }

   @Override
   public final void onClick(View it) {
      // getAdapterPosition is NO_POSITION (-1) when the holder is unbound or pending removal, and
      // that value is passed on unchanged.
      this.$onItemClick.invoke(this.$this_apply.getAdapterPosition(), this.$this_apply.getItemViewType());
   }
}
