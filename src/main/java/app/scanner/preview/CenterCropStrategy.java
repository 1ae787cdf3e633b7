package app.scanner.preview;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.Size;

/**
 * Scales one dimension to fit, while cropping the other dimension.
 *
 * The framing rect centres the scaled preview on the wanted size.
 */
public class CenterCropStrategy extends PreviewSizeStrategy {
	private static final String TAG2 = "q";

	@Override
	protected float computeScore(Size preview, Size want) {
		// A size with a non-positive side scores 0, so it sorts behind every usable size.
		if (preview.width <= 0 || preview.height <= 0) {
			return 0f;
		}
		Size scaled = preview.scaleCrop(want);
		float scaleX = (1.0f * scaled.width) / (preview.width);
		// Penalize upscaling
		if (scaleX > 1.0f) {
			// An upscale of 2 becomes 0.5^1.1, about 0.47, so it ranks below an equal downscale of
			// 0.5.
			scaleX = (float) Math.pow(1.0f / scaleX, 1.1);
		}

		float scaleY = 1.0f * scaled.width / want.width + 1.0f * scaled.height / want.height;

		float score = scaleX * (1.0f / scaleY / scaleY);
		return score;
	}

	@Override
	public Rect computeFramingRect(Size preview, Size want) {
		Size scaled = preview.scaleCrop(want);
		Log.i(TAG2, "Preview: " + preview + "; Scaled: " + scaled + "; Want: " + want);

		// Show the center
		int dx = (scaled.width - want.width) / 2;
		int dy = (scaled.height - want.height) / 2;
		// Negative offsets centre the overflow. Scaled 1200 against want 1000 gives dx 100 and a
		// rect from -100 to 1100.
		return new Rect(-dx, -dy, scaled.width - dx, scaled.height - dy);
	}

}
