package com.cynetor.vnorderui.ui.phonecollection;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreSupplier extends md.l_2<ViewModelStore> implements ld.a_2<ViewModelStore> {

   final ld.a_2 ownerProducer;

   @Override
   public final ViewModelStore invoke() {
      // The owner is asked for on every call, not once; it must be a ViewModelStoreOwner or the
      // cast fails.
      ViewModelStore viewModelStore = ((ViewModelStoreOwner)ownerProducer.invoke()).getViewModelStore();
      md.k_2.a(viewModelStore, "ownerProducer().viewModelStore");
      return viewModelStore;
   }

   public ViewModelStoreSupplier(ld.a_2 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }
}
