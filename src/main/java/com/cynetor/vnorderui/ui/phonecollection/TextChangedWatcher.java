/*
 * A TextWatcher that passes text from onTextChanged to a callback. The before-change and
 * after-change notifications do nothing.
 */
package com.cynetor.vnorderui.ui.phonecollection;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;

public final class TextChangedWatcher implements TextWatcher {
   private final kotlin.jvm.functions.Function1<CharSequence, Unit> onTextChanged;

   @Override
   public void afterTextChanged(Editable editable) {
   }

   @Override
   public void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence text, int start, int before, int count) {
      // A null text is dropped, because the callback takes a non-null CharSequence.
      if (text != null) {
         this.onTextChanged.invoke(text);
      }

   }

   public TextChangedWatcher(kotlin.jvm.functions.Function1<? super CharSequence, Unit> onTextChanged) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(onTextChanged, "onTextChanged");
      // The cast only narrows the declared variance. The same callback object is stored.
      this.onTextChanged = (kotlin.jvm.functions.Function1<CharSequence, Unit>)onTextChanged;
   }
}
