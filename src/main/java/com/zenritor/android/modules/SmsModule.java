package com.zenritor.android.modules;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Hands a text message a door page wrote to the device's messaging app. */
public class SmsModule {
    private final Context context;

    public SmsModule(Context context) {
        this.context = context;
    }

    public void sendMessage(String phoneNumber, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(phoneNumber)));
        intent.putExtra("sms_body", body);
        context.startActivity(intent);
    }
}
