package com.selrodor.cuetv.broadcast.utils;

import java.nio.charset.StandardCharsets;

/** Reads the trigger carried in a cue advertisement's service data. */
public final class CUEBroadcastUtils {
    public static final CUEBroadcastUtils INSTANCE = new CUEBroadcastUtils();

    private CUEBroadcastUtils() {
    }

    /**
     * The service data is the trigger symbol in ASCII, padded with zero bytes. Returns null for
     * empty data or data holding anything but printable ASCII before the padding.
     */
    public String parseMessage(byte[] data) {
        int length = 0;
        while (length < data.length && data[length] != 0) {
            if (data[length] < 0x20 || data[length] > 0x7e) {
                return null;
            }
            length++;
        }
        return length == 0 ? null : new String(data, 0, length, StandardCharsets.US_ASCII);
    }
}
