/*
 * Forwards each native-loader delegate request straight to SoLoader.loadLibrary.
 */
package com.facebook.soloader;

public class l_2 implements com.facebook.soloader.nativeloader.NativeLoaderDelegate {
    @Override
    public boolean loadLibrary(String name) {
        return SoLoader.loadLibrary(name);
    }
}
