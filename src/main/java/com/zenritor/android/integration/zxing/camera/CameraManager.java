package com.zenritor.android.integration.zxing.camera;

import android.hardware.Camera;

/**
 * The scanner's camera: opens it, turns the front light on when asked and hands preview frames
 * to a callback. One instance (get()).
 */
@SuppressWarnings("deprecation")
public final class CameraManager {
    private static final CameraManager INSTANCE = new CameraManager();

    private Camera camera;

    private CameraManager() {
    }

    public static CameraManager get() {
        return INSTANCE;
    }

    /** Opens the back camera (if not open) and starts its preview; the light on when useFrontLight. */
    public void openDriver(boolean useFrontLight) {
        if (camera == null) {
            camera = Camera.open();
        }
        if (camera == null) {
            return;
        }
        if (useFrontLight) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
        }
        camera.startPreview();
    }

    public void closeDriver() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Hands the next preview frame (with its width and height) to the callback. */
    public void requestPreviewFrame(final FrameCallback callback) {
        if (camera == null) {
            return;
        }
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera c) {
                Camera.Size size = c.getParameters().getPreviewSize();
                callback.onFrame(data, size.width, size.height);
            }
        });
    }

    /** The whole frame as a luminance source. */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height);
    }

    public interface FrameCallback {
        void onFrame(byte[] data, int width, int height);
    }
}
