/*
 * Scores camera preview sizes by how well they fit, whole and centred, inside a wanted size, and
 * gives the rectangle in which the fitted preview is drawn.
 */
package app.scanner.preview;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.Size;

/**
 * Scale the preview while keeping the aspect ratio, such that the center is visible.
 *
 */
public class FitCenterStrategy extends PreviewSizeStrategy {
	private static final String TAG3 = "s";

	@Override
	protected float computeScore(Size preview, Size want) {
		if (preview.width <= 0 || preview.height <= 0) {
			return 0f;
		}
		Size scaledPreview = preview.scaleFit(want);
		float scaleX = (1.0f * scaledPreview.width) / (preview.width);
		// Penalize upscaling
		if (scaleX > 1.0f) {
			scaleX = (float) Math.pow(1.0f / scaleX, 1.1);
		}
		// Area ratio of want to the fitted preview, cubed in the score; when the fit fills want
		// exactly, as 640x480 fitted into 800x600 does, it is 1, and only the upscale penalty
		// lowers the score.
		float scaleY = (1.0f * want.width / scaledPreview.width)
				* (1.0f * want.height / scaledPreview.height);
		float score = scaleX * (1.0f / scaleY / scaleY / scaleY);
		return score;
	}

	@Override
	public Rect computeFramingRect(Size preview, Size want) {
		Size scaledPreview = preview.scaleFit(want);
		Log.i(TAG3, "Preview: " + preview + "; Scaled: " + scaledPreview + "; Want: " + want);

		// Center, no crop
		int dx = (scaledPreview.width - want.width) / 2;
		int dy = (scaledPreview.height - want.height) / 2;
		return new Rect(-dx, -dy, scaledPreview.width - dx, scaledPreview.height - dy);
	}

}
