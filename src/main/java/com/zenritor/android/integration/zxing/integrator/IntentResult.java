/*
 * Holds the barcode list that IntentIntegrator.parseActivityResult read from a scan; the same list
 * is kept and returned, never copied.
 */
package com.zenritor.android.integration.zxing.integrator;

import java.util.ArrayList;

/** The barcodes a scan read. */
public final class IntentResult {
    private final ArrayList<String> barcodes;

    IntentResult(ArrayList<String> barcodes) {
        this.barcodes = barcodes;
    }

    public ArrayList<String> getBarcodes() {
        return barcodes;
    }
}
