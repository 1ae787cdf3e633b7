package com.ixmerex.fan.app.utils.diagnostics;

/**
 * Notes why a screen took the state it shows, in the debug log.
 */
public final class DiagnosticLogger {
  private DiagnosticLogger() {
  }

  /** Sends the debug log to the device log, once. */
  public static void initialize(android.content.Context context) {
    if (timber.log.Timber.treeCount() == 0) {
      timber.log.Timber.plant(new timber.log.Timber.DebugTree());
    }
  }

  public static void log(String message) {
    timber.log.Timber.d(message);
  }
}
