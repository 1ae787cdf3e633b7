package com.zenritor.android.integration.zxing.config;

import java.io.Serializable;

/** How the scanner behaves; passed to CaptureActivity in its intent. */
public class ZXingLibConfig implements Serializable {
    public boolean useFrontLight = false;
    public boolean vibrateOnDecoded = false;
    public boolean playBeepOnDecoded = false;
}
