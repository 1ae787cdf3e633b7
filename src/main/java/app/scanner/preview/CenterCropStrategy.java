package app.scanner.preview;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.E_2;

/**
 * Scales one dimension to fit, while cropping the other dimension.
 *
 * The framing rect centres the scaled preview on the wanted size.
 */
public class CenterCropStrategy extends PreviewSizeStrategy {
	private static final String TAG2 = "q";

	@Override
	protected float computeScore(E_2 preview, E_2 want) {
		// A size with a non-positive side scores 0, so it sorts behind every usable size.
		if (preview.a <= 0 || preview.b <= 0) {
			return 0f;
		}
		E_2 scaled = preview.b(want);
		float scaleX = (1.0f * scaled.a) / (preview.a);
		// Penalize upscaling
		if (scaleX > 1.0f) {
			// An upscale of 2 becomes 0.5^1.1, about 0.47, so it ranks below an equal downscale of
			// 0.5.
			scaleX = (float) Math.pow(1.0f / scaleX, 1.1);
		}

		float scaleY = 1.0f * scaled.a / want.a + 1.0f * scaled.b / want.b;

		float score = scaleX * (1.0f / scaleY / scaleY);
		return score;
	}

	@Override
	public Rect computeFramingRect(E_2 preview, E_2 want) {
		E_2 scaled = preview.b(want);
		Log.i(TAG2, "Preview: " + preview + "; Scaled: " + scaled + "; Want: " + want);

		// Show the center
		int dx = (scaled.a - want.a) / 2;
		int dy = (scaled.b - want.b) / 2;
		// Negative offsets centre the overflow. Scaled 1200 against want 1000 gives dx 100 and a
		// rect from -100 to 1100.
		return new Rect(-dx, -dy, scaled.a - dx, scaled.b - dy);
	}

}
