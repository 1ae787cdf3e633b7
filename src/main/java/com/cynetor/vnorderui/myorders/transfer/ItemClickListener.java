/*
 * View click handler that passes the one list Item it was built with to the holder's onClick
 * callback.
 */
package com.cynetor.vnorderui.myorders.transfer;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
   final MyTransfersVH.MyTransfersItemViewHolder holder;
   final MyTransfersListItems.Item item;

   ItemClickListener(MyTransfersVH.MyTransfersItemViewHolder holder, MyTransfersListItems.Item item) {
      this.holder = holder;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      this.holder.getOnClick().invoke(this.item);
   }
}
