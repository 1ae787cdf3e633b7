/*
 * Starts the device's mail composer with the page's subject, body and recipients, through a
 * chooser.
 */
package com.zenritor.android.modules;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Hands an e-mail a door page wrote to the device's mail app. */
public class EmailModule {
    private final Context context;

    public EmailModule(Context context) {
        this.context = context;
    }

    /** recipients: comma-separated addresses. */
    public void sendEmail(String subject, String body, String recipients) {
        // ACTION_SENDTO with a bare mailto: URI lets only mail apps answer; the addresses go in
        // EXTRA_EMAIL instead.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        // Splitting on commas with any spaces around them turns "a , b" into ["a", "b"]; null
        // recipients give an empty array.
        intent.putExtra(Intent.EXTRA_EMAIL, recipients == null ? new String[0] : recipients.split("\\s*,\\s*"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(Intent.createChooser(intent, subject));
    }
}
