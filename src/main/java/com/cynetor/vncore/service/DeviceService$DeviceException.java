package com.cynetor.vncore.service;

import com.cynetor.vncore.http.HttpError;

import kotlin.Metadata;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        mv = {1, 1, 15},
        d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00060\u0001j\u0002`\u0002B!\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\n\b\u0002\u0010\u0007\u001a\u0004\u0018\u00010\u0004\u00a2\u0006\u0002\u0010\b\u00a8\u0006\t"},
        d2 = {"Lcom/cynetor/vncore/service/DeviceService$DeviceException;", "Ljava/lang/Exception;", "Lkotlin/Exception;", "message", "", "error", "Lcom/cynetor/vncore/http/HttpError;", "friendlyMessage", "(Ljava/lang/String;Lcom/cynetor/vncore/http/HttpError;Ljava/lang/String;)V", "vncore_release"}
)
public final class DeviceService$DeviceException extends Exception {
    // Default-argument constructor: bit 4 of the mask means friendlyMessage was omitted.
    public DeviceService$DeviceException(String message, HttpError error, String friendlyMessage, int mask, DefaultConstructorMarker marker) {
        this(message, error, (mask & 4) != 0 ? null : friendlyMessage);
    }

    public DeviceService$DeviceException(String message, HttpError error, String friendlyMessage) {
        super(friendlyMessage != null ? friendlyMessage : message);
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intrinsics.checkParameterIsNotNull(error, "error");
    }
}
