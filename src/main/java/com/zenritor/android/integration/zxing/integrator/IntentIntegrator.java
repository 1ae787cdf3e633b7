package com.zenritor.android.integration.zxing.integrator;

import android.app.Activity;
import android.content.Intent;

import com.zenritor.android.integration.zxing.CaptureActivity;
import com.zenritor.android.integration.zxing.config.ZXingLibConfig;

import java.util.ArrayList;

/** Starts the SDK's scanner (CaptureActivity) for a result and reads that result back. */
public final class IntentIntegrator {
    public static final int REQUEST_CODE = 47869;
    public static final String EXTRA_CONFIG = "ZXINGLIB_CONFIG";
    public static final String EXTRA_BARCODES = "SCAN_RESULTS";

    private IntentIntegrator() {
    }

    public static void initiateScan(Activity activity, ZXingLibConfig config) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** The scanned barcodes, or null when the result is not a scan that read something. */
    public static IntentResult parseActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        ArrayList<String> barcodes = intent.getStringArrayListExtra(EXTRA_BARCODES);
        return barcodes == null ? null : new IntentResult(barcodes);
    }
}
