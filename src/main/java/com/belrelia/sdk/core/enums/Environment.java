package com.belrelia.sdk.core.enums;

/** The back-end set the SDK talks to; each has its own host strings. */
public enum Environment {
    PRODUCTION, STAGING, QA, DEVELOPMENT
}
