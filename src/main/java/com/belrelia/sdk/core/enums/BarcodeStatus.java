package com.belrelia.sdk.core.enums;

/** A ticket barcode's state; the ordinal is the order history's barcode statusId. */
public enum BarcodeStatus {
    Available, Forwarded, Received, Revoked
}
