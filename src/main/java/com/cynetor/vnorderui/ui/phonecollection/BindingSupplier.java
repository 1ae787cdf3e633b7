/*
 * Each call to invoke inflates a new PhoneCollectionBinding with the held fragment's layout
 * inflater. The fragment is captured when the supplier is constructed and is read only when invoke
 * runs.
 */
package com.cynetor.vnorderui.ui.phonecollection;

import app.binding.PhoneCollectionBinding;

final class BindingSupplier extends kotlin.jvm.internal.Lambda<PhoneCollectionBinding> implements kotlin.jvm.functions.Function0<PhoneCollectionBinding> {

   final PhoneNumberCollectionFragment fragment;

   @Override
   public final PhoneCollectionBinding invoke() {
      return PhoneCollectionBinding.inflate(fragment.getLayoutInflater());
   }

   BindingSupplier(PhoneNumberCollectionFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
