/*
 * Callback with one no-argument method, run when an action finishes.
 */
package com.cynetor.vnorderui.experience;

public interface ActionCallback {
    void onComplete();
}
