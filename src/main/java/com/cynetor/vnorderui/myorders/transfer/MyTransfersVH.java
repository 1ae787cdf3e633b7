package com.cynetor.vnorderui.myorders.transfer;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MyOrdersItemBinding;
import app.binding.MyOrdersNoneBinding;
import app.binding.MyOrdersSectionBinding;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata(
   d1 = "\0.\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b6\u0018\0*\b\b\0\u0010\u0001*\u00020\u0002*\b\b\u0001\u0010\u0003*\u00020\u00042\u00020\u0005:\u0003\u000f\u0010\u0011B\u000f\b\u0002\u0012\u0006\u0010\u0006\u001a\u00028\0\u00a2\u0006\u0002\u0010\u0007J\u0015\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00028\u0001H&\u00a2\u0006\u0002\u0010\u000eR\u0016\u0010\u0006\u001a\u00028\0X\u0084\u0004\u00a2\u0006\n\n\u0002\u0010\n\u001a\u0004\b\b\u0010\t\u0082\u0001\u0003\u0012\u0013\u0014\u00a8\u0006\u0015",
   d2 = {"Lcom/cynetor/vnorderui/myorders/transfer/MyTransfersVH;",
        "Binding", "Landroidx/databinding/ViewDataBinding;", "Item",
        "Lcom/cynetor/vnorderui/myorders/transfer/MyTransfersListItems;",
        "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "bindings",
        "(Landroidx/databinding/ViewDataBinding;)V", "getBindings", "()Landroidx/databinding/ViewDataBinding;",
        "Landroidx/databinding/ViewDataBinding;", "binds", "", "item",
        "(Lcom/cynetor/vnorderui/myorders/transfer/MyTransfersListItems;)V", "MyOrdersNoItemsViewHolder",
        "MyOrdersSectionViewHolder", "MyTransfersItemViewHolder",
        "Lcom/cynetor/vnorderui/myorders/transfer/MyTransfersVH$MyOrdersSectionViewHolder;",
        "Lcom/cynetor/vnorderui/myorders/transfer/MyTransfersVH$MyTransfersItemViewHolder;",
        "Lcom/cynetor/vnorderui/myorders/transfer/MyTransfersVH$MyOrdersNoItemsViewHolder;", "vnorderui_release"},
   mv = {1, 1, 15}
)
public abstract class MyTransfersVH<Binding extends ViewDataBinding, Item extends MyTransfersListItems> extends RecyclerView.ViewHolder {
   private final Binding bindings;

   private MyTransfersVH(Binding bindings) {
      super(bindings.getRoot());
      this.bindings = bindings;
   }

   public MyTransfersVH(ViewDataBinding bindings, kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this((Binding) bindings);
   }

   public abstract void binds(Item item);

   protected final Binding getBindings() {
      return this.bindings;
   }

   public static final class MyOrdersNoItemsViewHolder extends MyTransfersVH<MyOrdersNoneBinding, MyTransfersListItems.Empty> {
      public MyOrdersNoItemsViewHolder(MyOrdersNoneBinding bindings) {
         super(bindings, null);
      }

      @Override
      public void binds(MyTransfersListItems.Empty item) {
         TextView noOrdersText = this.getBindings().noOrdersTextView;
         noOrdersText.setText(item.getDescription());
      }
   }

   public static final class MyOrdersSectionViewHolder extends MyTransfersVH<MyOrdersSectionBinding, MyTransfersListItems.Section> {
      public MyOrdersSectionViewHolder(MyOrdersSectionBinding bindings) {
         super(bindings, null);
      }

      @Override
      public void binds(MyTransfersListItems.Section item) {
         TextView sectionText = this.getBindings().myOrdersSectionTextView;
         sectionText.setText(item.getSectionName());
      }
   }

   public static final class MyTransfersItemViewHolder extends MyTransfersVH<MyOrdersItemBinding, MyTransfersListItems.Item> {
      private final kotlin.jvm.functions.Function1<MyTransfersListItems.Item, Unit> onClick;
      private final ConstraintSet defaultConstraints = new ConstraintSet();

      public MyTransfersItemViewHolder(MyOrdersItemBinding bindings, kotlin.jvm.functions.Function1<? super MyTransfersListItems.Item, Unit> onClick) {
         super(bindings, null);
         this.defaultConstraints.clone(bindings.root);
         this.onClick = (kotlin.jvm.functions.Function1<MyTransfersListItems.Item, Unit>) onClick;
      }

      public final kotlin.jvm.functions.Function1<MyTransfersListItems.Item, Unit> getOnClick() {
         return this.onClick;
      }

      @Override
      public void binds(MyTransfersListItems.Item item) {
         TextView standNameText = this.getBindings().myOrdersItemStandNameTextView;
         standNameText.setText(item.getItemName());
         TextView descriptionText = this.getBindings().myOrdersItemDescriptionTextView;
         descriptionText.setText(item.getEventDate());
         TextView orderStateText = this.getBindings().myOrdersItemOrderStateTextView;
         orderStateText.setText(item.getState());
         View orderAgainButton = this.getBindings().myOrdersItemOrderAgainButton;
         orderAgainButton.setVisibility(View.INVISIBLE);
         this.getBindings().receiptButton.setOnClickListener(new ItemClickListener(this, item));
         if (kotlin.text.StringsKt.contains((CharSequence)item.getItemName(), (CharSequence)" ", false)) {
            // Start the order state text at the end of the centre guideline
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(this.getBindings().root);
            TextView stateText = this.getBindings().myOrdersItemOrderStateTextView;
            int stateTextId = stateText.getId();
            View guideline = this.getBindings().myOrdersItemCenterVerticalGuideline;
            constraintSet.connect(stateTextId, 6, guideline.getId(), 7);
            constraintSet.applyTo(this.getBindings().root);
         } else {
            this.defaultConstraints.applyTo(this.getBindings().root);
         }

      }
   }
}
