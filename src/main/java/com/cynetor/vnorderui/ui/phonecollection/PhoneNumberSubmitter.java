/*
 * A contract for submitting a phone number with its country code and reporting the outcome through
 * a String success callback or a Throwable failure callback.
 */
package com.cynetor.vnorderui.ui.phonecollection;

import kotlin.Unit;

public interface PhoneNumberSubmitter {

   void submitPhoneNumber(int countryCode, String phoneNumber, kotlin.jvm.functions.Function1<? super String, Unit> onSuccess, kotlin.jvm.functions.Function1<? super Throwable, Unit> onFailure);
}
