/*
 * Callback with one method for a SourceData result and one for an error.
 */
package app.scanner.preview;

import com.journeyapps.barcodescanner.SourceData;

public interface ScanCallback2 {
    void onResult(SourceData result);

    void onError(Exception error);
}
