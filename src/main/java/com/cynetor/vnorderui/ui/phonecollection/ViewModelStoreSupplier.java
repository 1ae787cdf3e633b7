/*
 * Looks up a ViewModelStore on demand. Each invoke calls the owner producer and reads the store
 * from whatever that producer returns.
 */
package com.cynetor.vnorderui.ui.phonecollection;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreSupplier extends kotlin.jvm.internal.Lambda<ViewModelStore> implements kotlin.jvm.functions.Function0<ViewModelStore> {

   final kotlin.jvm.functions.Function0 ownerProducer;

   @Override
   public final ViewModelStore invoke() {
      // The producer must return a ViewModelStoreOwner, for example a fragment wrapped by
      // FragmentSupplier. Any other result throws ClassCastException, and a null store fails the
      // check below.
      ViewModelStore viewModelStore = ((ViewModelStoreOwner)ownerProducer.invoke()).getViewModelStore();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "ownerProducer().viewModelStore");
      return viewModelStore;
   }

   public ViewModelStoreSupplier(kotlin.jvm.functions.Function0 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }
}
