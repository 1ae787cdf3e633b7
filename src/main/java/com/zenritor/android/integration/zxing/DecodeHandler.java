/*
 * Runs on a decoding thread's looper and turns camera preview frames into barcode results. Each
 * decode message carries a YUV frame. The frame is rotated a quarter turn, wrapped as a luminance
 * source by CameraManager, binarized and passed to a reused MultiFormatReader. The outcome goes
 * back to the CaptureActivity's handler, either as a success message with the Result and a
 * greyscale crop or as a bare failure message. A quit message stops the looper and makes the
 * handler ignore anything still queued.
 */
package com.zenritor.android.integration.zxing;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.zenritor.android.integration.zxing.camera.CameraManager;
import com.zenritor.android.integration.zxing.camera.PlanarYUVLuminanceSource;
import com.zenritor.android.utils.ExpUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Hashtable;

/**
 * Handles decode and quit messages, decoding preview frames and reporting the result
 * back to the capture activity.
 */
final class DecodeHandler extends Handler {

    private static final String TAG = "DecodeHandler";

    private final CaptureActivity activity;
    private final MultiFormatReader multiFormatReader;
    /**
     * Cleared by the quit message; after that every message is dropped.
     */
    private boolean running = true;

    private int decodeSucceededId;
    private int decodeFailedId;
    private int decodeId;
    private int quitId;

    /**
     * Message ids are resolved by resource name at runtime, so the sender must use the same ids
     * for its messages to be recognised.
     */
    DecodeHandler(CaptureActivity activity, Hashtable<DecodeHintType, Object> hints) {
        decodeSucceededId = ExpUtils.getIdResource(activity, "zxinglib_decode_succeeded");
        decodeFailedId = ExpUtils.getIdResource(activity, "zxinglib_decode_failed");
        decodeId = ExpUtils.getIdResource(activity, "zxinglib_decode");
        quitId = ExpUtils.getIdResource(activity, "zxinglib_quit");
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        int msgId = message.what;
        if (msgId == decodeId) {
            // Frame bytes travel in obj, width in arg1 and height in arg2.
            decode((byte[]) message.obj, message.arg1, message.arg2);

        } else if (msgId == quitId) {
            running = false;
            // Quits the looper of the thread running this handler, ending its message loop.
            Looper.myLooper().quit();
        }
    }

    /**
     * Decode the data within the viewfinder rectangle, and time how long it took. For efficiency,
     * reuse the same reader objects from one decode to the next.
     *
     * @param data   The YUV preview frame.
     * @param width  The width of the preview frame.
     * @param height The height of the preview frame.
     */
    private void decode(byte[] data, int width, int height) {
        long start = System.currentTimeMillis();
        Result rawResult = null;

        // Rotate the preview bytes 90 degrees
        byte[] rotatedData = new byte[data.length];
        // Only the first width*height bytes, the luminance plane, are moved, and the rest of the
        // copy stays zero. Source pixel (x, y) goes to row x, column height-1-y of an image that
        // is height pixels wide. For example, with width 4 and height 2, pixel (3, 1) lands at
        // 3*2+2-1-1 = 6.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotatedData[x * height + height - y - 1] = data[x + y * width];
            }
        }
        // Swaps the dimensions so they describe the rotated frame.
        int tmp = width;
        width = height;
        height = tmp;

        CameraManager cameraManager = CameraManager.get();
        PlanarYUVLuminanceSource source = cameraManager.buildLuminanceSource(rotatedData, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        // A ReaderException means no barcode was found in this frame and leaves rawResult null.
        try {
            rawResult = multiFormatReader.decodeWithState(bitmap);
        } catch (ReaderException re) {
            // continue
        } finally {
            // Resetting in finally keeps state from one frame from carrying into the next.
            multiFormatReader.reset();
        }

        if (rawResult != null) {
            long end = System.currentTimeMillis();
            Log.d(TAG, "Found barcode in " + (end - start) + " ms");
            Message message = Message.obtain(activity.getHandler(), decodeSucceededId, rawResult);
            Bundle bundle = new Bundle();
            // The cropped greyscale bitmap from the luminance source goes with the result under
            // the key barcode_bitmap.
            bundle.putParcelable("barcode_bitmap", source.renderCroppedGreyscaleBitmap());
            message.setData(bundle);
            message.sendToTarget();
        } else {
            Message message = Message.obtain(activity.getHandler(), decodeFailedId);
            message.sendToTarget();
        }
    }

}
