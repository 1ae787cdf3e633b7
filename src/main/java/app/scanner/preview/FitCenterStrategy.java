package app.scanner.preview;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.E_2;

/**
 * Scale the preview while keeping the aspect ratio, such that the center is visible.
 *
 */
public class FitCenterStrategy extends PreviewSizeStrategy {
	private static final String TAG3 = "s";

	@Override
	protected float computeScore(E_2 preview, E_2 want) {
		if (preview.a <= 0 || preview.b <= 0) {
			return 0f;
		}
		E_2 scaledPreview = preview.c(want);
		float scaleX = (1.0f * scaledPreview.a) / (preview.a);
		// Penalize upscaling
		if (scaleX > 1.0f) {
			scaleX = (float) Math.pow(1.0f / scaleX, 1.1);
		}
		float scaleY = (1.0f * want.a / scaledPreview.a)
				* (1.0f * want.b / scaledPreview.b);
		// The mismatch term is cubed here, against squared in CenterCropStrategy, so distance from
		// want weighs more. An exact match gives a factor of 1.
		float score = scaleX * (1.0f / scaleY / scaleY / scaleY);
		return score;
	}

	@Override
	public Rect computeFramingRect(E_2 preview, E_2 want) {
		E_2 scaledPreview = preview.c(want);
		Log.i(TAG3, "Preview: " + preview + "; Scaled: " + scaledPreview + "; Want: " + want);

		// Center, no crop
		int dx = (scaledPreview.a - want.a) / 2;
		int dy = (scaledPreview.b - want.b) / 2;
		// When scaled is smaller than want, dx is negative and the rect sits inside the view.
		// Scaled 800 against want 1000 gives a rect from 100 to 900.
		return new Rect(-dx, -dy, scaledPreview.a - dx, scaledPreview.b - dy);
	}

}
