/*
 * A view model that keeps the screen's phone number in a LiveData, loads it from and saves it to
 * the shared preference store, and leaves validity checks to PhoneNumberValidator. Saving does not
 * touch the LiveData.
 */
package com.cynetor.vnorderui.ui.phonecollection;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.preferences.IvPreferenceStore;
import app.validation.PhoneNumberValidator;

public final class PhoneNumberViewModel extends AndroidViewModel {
   /**
    * Holds no value until loadPhoneNumber finds a non-empty saved number, so observers get no
    * callback before then.
    */
   private MutableLiveData<String> phoneNumber = new MutableLiveData<>();

   public final void loadPhoneNumber(Context context) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
      CharSequence savedNumber = (CharSequence)IvPreferenceStore.instance.getPhoneNumber(context);
      // An empty saved number leaves the LiveData as it is, so a value that is already there is
      // never replaced by an empty one.
      if (savedNumber.length() > 0) {
         ((MutableLiveData)this.phoneNumber).setValue(savedNumber);
      }

   }

   /**
    * Returns the mutable LiveData itself, so callers can set the value as well as observe it.
    */
   public final MutableLiveData<String> getPhoneNumber() {
      return this.phoneNumber;
   }

   public final boolean isValidPhoneNumber(int countryCode, String phoneNumber) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
      return PhoneNumberValidator.isValid(countryCode, phoneNumber);
   }

   /**
    * Writes only to the preference store. The LiveData keeps its old value until loadPhoneNumber
    * runs again.
    */
   public final void savePhoneNumber(Context context, String phoneNumber) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
      IvPreferenceStore.instance.setPhoneNumber(context, phoneNumber);
   }

   public PhoneNumberViewModel(Application application) {
      super(application);
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(application, "application");
   }
}
