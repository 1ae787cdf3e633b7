/*
 * Invokes the parent's success callback, which runs on the main thread.
 */
package com.cynetor.vnorderui.orders.summary

internal class CancelExperienceSuccessCoroutine(
  private val parent: CancelExperienceAsyncCoroutine,
) {

  fun run() {
    parent.success.invoke()
  }

}
