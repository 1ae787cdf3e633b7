/*
 * Completion callback with one method, registered through
 * StandViewCallbacks.setCompletionListener.
 */
package com.cynetor.vnorderui.stands;

public interface OnFinishedListener {
   void onFinished();
}
