package app.scanner.preview;

import android.graphics.Rect;

import com.journeyapps.barcodescanner.Size;

import java.util.List;

/**
 * Configuration for how the preview is displayed.
 *
 */
public class PreviewConfig {
    private int rotation;
    private boolean mirrored = false;

    private Size desiredSize;

    /**
     * FitCenterStrategy is used until setStrategy replaces it.
     */
    private PreviewSizeStrategy strategy = new FitCenterStrategy();

    /**
     * Configure the preview config with rotation and desired size.
     */
    public PreviewConfig(int rotation, Size desiredSize) {
        this.rotation = rotation;
        this.desiredSize = desiredSize;
    }

    public int getRotation() {
        return rotation;
    }

    public void setStrategy(PreviewSizeStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * Get the desired size setting, adjusted for the rotation of the camera.
     *
     * @param cameraRotated true if the camera is currently rotated (relative to the preview rotation)
     * @return the desired size
     */
    public Size getDesiredSize(boolean cameraRotated) {
        // With no desired size the strategy has nothing to score against, and the size list keeps
        // the order it was given in.
        if (desiredSize == null) {
            return null;
        } else if (cameraRotated) {
            // Only this branch returns something other than the stored size.
            return desiredSize.rotate();
        } else {
            return desiredSize;
        }
    }

    /**
     * Find the preview that best fits the configuration.
     */
    public Size findBestSize(List<Size> previewSizes, boolean cameraRotated) {
        // The strategy sorts previewSizes in place, so the caller's list order changes. The list
        // must hold at least one size.
        Size rotatedDesiredSize = getDesiredSize(cameraRotated);
        return strategy.selectBestPreview(previewSizes, rotatedDesiredSize);

    }

    /**
     * Get the framing rect for the preview.
     */
    public Rect getFramingRect(Size previewSize) {
        return strategy.computeFramingRect(previewSize, desiredSize);
    }
}
