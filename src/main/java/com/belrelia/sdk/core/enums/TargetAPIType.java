package com.belrelia.sdk.core.enums;

/** The API a request goes to; HttpUtils.getHost picks its host per environment. */
public enum TargetAPIType {
    TargetAPITypeIdentity, TargetAPITypeOAuth, TargetAPITypeReporting, TargetAPITypeContext,
    TargetAPITypeNotification, TargetAPITypeOrderHistory, TargetAPITypeUser, TargetAPITypeVeritix,
    TargetAPITypeFlashSeats, TargetAPITypeRegion, TargetAPITypeTeleSign, TargetAPITypeProxy,
    TargetAPITypeCommon, TargetAPITypeWeb
}
