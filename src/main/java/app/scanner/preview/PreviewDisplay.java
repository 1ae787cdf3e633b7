package app.scanner.preview;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Handles the display surface of the camera
 *
 */
public class PreviewDisplay {
    private SurfaceTexture texture;
    private SurfaceHolder holder;

    /**
     * Setup the display surface using a SurfaceHolder.
     *
     * @param holder surface holder for the preview surface
     */
    public PreviewDisplay(SurfaceHolder holder) {
        // Only one of holder and texture is ever set, and rejecting null here keeps attachToCamera
        // from handing the camera a null surface.
        if (holder == null) {
            throw new IllegalArgumentException("surfaceHolder may not be null");
        }
        this.holder = holder;

    }

    /**
     * Setup the display surface using a surface texture
     */
    public PreviewDisplay(SurfaceTexture surfaceTexture) {
        if (surfaceTexture == null) {
            throw new IllegalArgumentException("surfaceTexture may not be null");
        }
        this.texture = surfaceTexture;

    }


    /**
     * Bind this preview surface to an open camera
     */
    public void attachToCamera(Camera cameraInstance) throws IOException {
        // A holder takes precedence, and the texture is used only for objects built from a
        // SurfaceTexture. An IOException from the camera passes straight to the caller.
        if (holder != null) {
            cameraInstance.setPreviewDisplay(holder);
        } else {
            cameraInstance.setPreviewTexture(texture);
        }
    }
}
