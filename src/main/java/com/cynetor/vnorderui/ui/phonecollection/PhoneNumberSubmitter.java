package com.cynetor.vnorderui.ui.phonecollection;

import kotlin.Unit;

public interface PhoneNumberSubmitter {

   /**
    * The outcome arrives through the callbacks: a String on success, a Throwable on failure.
    */
   void submitPhoneNumber(int countryCode, String phoneNumber, ld.l_2<? super String, Unit> onSuccess, ld.l_2<? super Throwable, Unit> onFailure);
}
