package com.ixmerex.fan.app.utils.diagnostics;

/**
 * Notes why a screen took the state it shows, in the debug log.
 */
public final class DiagnosticLogger {
  private DiagnosticLogger() {
  }

  public static void log(String message) {
    timber.log.Timber.d(message);
  }
}
