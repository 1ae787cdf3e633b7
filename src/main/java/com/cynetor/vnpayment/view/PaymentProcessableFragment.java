package com.cynetor.vnpayment.view;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import kotlin.Metadata;

import com.cynetor.vnpayment.protocol.PaymentProcessable;
import com.cynetor.vnpayment.protocol.PaymentSelectionResultListener;

@Metadata(
   d1 = "\0\u0010\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\b&\u0018\u00002\u00020\u00012\u00020\u0002B\u0005\u00a2\u0006\u0002\u0010\u0003\u00a8\u0006\u0004",
   d2 = {"Lcom/cynetor/vnpayment/view/PaymentProcessableFragment;", "Landroidx/fragment/app/Fragment;", "Lcom/cynetor/vnpayment/protocol/PaymentProcessable;", "()V", "vnpayment_release"},
   mv = {1, 1, 15}
)
public abstract class PaymentProcessableFragment extends Fragment implements PaymentProcessable {
   private HashMap viewCache;

   public void _$_clearFindViewByIdCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   /** Ends the payment flow for the listener: the fragment leaves its fragment manager. */
   @Override
   public void removePaymentListener(PaymentSelectionResultListener listener) {
      if (this.isAdded()) {
         this.getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
      }
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this._$_clearFindViewByIdCache();
   }
}
