package app.scanner.preview;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.Size;

import java.util.Collections;
import java.util.List;

/**
 * Selects a preview size from available preview sizes.
 *
 * The preview in turn is used to calculate the framing rect.
 */
public abstract class PreviewSizeStrategy {
	private static final String TAG = "w";

	public List<Size> sortBySuitability(List<Size> previewSizes,
			final Size desiredSize) {
		// The list is returned as given, unsorted.
		if (desiredSize == null) {
			// No preference
			return previewSizes;
		}

		PreviewSizeComparator comparator = new PreviewSizeComparator(this, desiredSize);
		// Sorts the caller's list in place, and the returned list is that same object.
		Collections.sort(previewSizes, comparator);
		return previewSizes;
	}

	public Size selectBestPreview(List<Size> previewSizes, Size desiredSize) {
		sortBySuitability(previewSizes, desiredSize);

		Log.i(TAG, "Viewfinder size: " + desiredSize);
		Log.i(TAG, "Preview in order of preference: " + previewSizes);

		// An empty list throws IndexOutOfBoundsException, so callers must supply at least one
		// size.
		Size bestPreview = previewSizes.get(0);
		return bestPreview;
	}

	/**
	 * Compute a score (higher is better) for how suitably a preview can be
	 * formatted to the given container.
	 */
	protected abstract float computeScore(Size preview, Size want);

	/**
	 * Get the desired width and height of the scanner view finder, within the
	 * given container.
	 * 
	 * This can be larger than the container.
	 */
	public abstract Rect computeFramingRect(Size preview, Size want);
}
