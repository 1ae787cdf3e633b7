package app.scanner.preview;

import com.journeyapps.barcodescanner.F_2;

/**
 * Receives either a scan result or the exception reported in its place.
 */
public interface ScanCallback2 {
    void onResult(F_2 result);

    void onError(Exception error);
}
