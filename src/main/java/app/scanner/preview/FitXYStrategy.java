/*
 * Scores preview sizes for being stretched to fill the wanted view, favouring sizes close to it in
 * each dimension and, more strongly, in aspect ratio; the framing rect is always the full wanted
 * area.
 */
package app.scanner.preview;

import android.graphics.Rect;

import com.journeyapps.barcodescanner.Size;

/**
 * Scales the preview to fill the entire frame, without cropping.
 *
 */
public class FitXYStrategy extends PreviewSizeStrategy {

	/**
	 * Treats a ratio and its reciprocal alike, so 0.5 and 2 both give 2 and smaller and larger
	 * sizes count the same.
	 */
	private static float normalizeRatio(float ratio) {
		if (ratio < 1) {
			return 1 / ratio;
		} else {
			return ratio;
		}
	}

	@Override
	protected float computeScore(Size preview, Size want) {
		// Matching aspect is most important here
		if (preview.width <= 0 || preview.height <= 0) {
			return 0f;
		}

		float scaleX = normalizeRatio(1.0f * preview.width / want.width);
		float scaleY = normalizeRatio(1.0f * preview.height / want.height);

		float score = (1 / scaleX / scaleY);

		float previewAspectRatio = 1.0f * preview.width / preview.height;
		float targetAspectRatio = 1.0f * want.width / want.height;

		float aspectScale = normalizeRatio(previewAspectRatio / targetAspectRatio);
		float aspectScore = 1.0f / aspectScale / aspectScale / aspectScale;
		return score * aspectScore;
	}

	@Override
	public Rect computeFramingRect(Size preview, Size want) {
		return new Rect(0, 0, want.width, want.height);
	}
}
