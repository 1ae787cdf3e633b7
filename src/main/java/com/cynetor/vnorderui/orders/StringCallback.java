/*
 * Callback that receives a single string result through onResult.
 */
package com.cynetor.vnorderui.orders;

public interface StringCallback {
    void onResult(String str);
}
