/*
 * Runs a barcode scan and returns the first code read. onCreate takes the config from the intent,
 * or a default one, and builds a main-thread handler. onResume starts a decode thread and waits
 * until its handler exists, then opens the camera and asks for one preview frame. Each frame goes
 * to the decode thread. A failed decode asks for the next frame, and a success beeps, returns the
 * text and finishes. onPause closes the camera and tells the decode thread to quit.
 */
package com.zenritor.android.integration.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceView;

import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.zenritor.android.integration.zxing.camera.CameraManager;
import com.zenritor.android.integration.zxing.config.ZXingLibConfig;
import com.zenritor.android.integration.zxing.integrator.IntentIntegrator;
import com.zenritor.android.utils.ExpUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.concurrent.CountDownLatch;

/**
 * The scanner: camera preview frames go to a DecodeHandler on its own thread; the first barcode read
 * is returned (beep/vibrate as configured) in the result's SCAN_RESULTS list.
 */
public class CaptureActivity extends Activity {

    private ZXingLibConfig config;
    private BeepManager beepManager;
    private Handler handler;
    private DecodeHandler decodeHandler;
    /**
     * These message codes are resource ids looked up by name in onCreate, not constants, so both
     * handlers tell messages apart by comparing message.what with these fields.
     */
    private int decodeId;
    private int decodeSucceededId;
    private int decodeFailedId;
    private int quitId;

    public Handler getHandler() {
        return handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new SurfaceView(this));
        config = (ZXingLibConfig) getIntent().getSerializableExtra(IntentIntegrator.EXTRA_CONFIG);
        if (config == null) {
            config = new ZXingLibConfig();
        }
        beepManager = new BeepManager(this, config);
        decodeId = ExpUtils.getIdResource(this, "zxinglib_decode");
        decodeSucceededId = ExpUtils.getIdResource(this, "zxinglib_decode_succeeded");
        decodeFailedId = ExpUtils.getIdResource(this, "zxinglib_decode_failed");
        quitId = ExpUtils.getIdResource(this, "zxinglib_quit");
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                // Frames are handled one at a time, because a new frame is only requested after
                // the last one failed to decode; a success ends the scan.
                if (message.what == decodeSucceededId) {
                    handleDecode((Result) message.obj);
                } else if (message.what == decodeFailedId) {
                    requestFrame();
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The decode thread is started before the camera opens, and startDecodeThread blocks until
        // decodeHandler is set, so the first frame callback has a handler to send to.
        startDecodeThread();
        CameraManager.get().openDriver(config.useFrontLight);
        requestFrame();
    }

    @Override
    protected void onPause() {
        // The camera is closed first so that no new frames arrive. Clearing decodeHandler makes a
        // frame callback that still comes drop its data.
        CameraManager.get().closeDriver();
        if (decodeHandler != null) {
            Message.obtain(decodeHandler, quitId).sendToTarget();
            decodeHandler = null;
        }
        super.onPause();
    }

    private void startDecodeThread() {
        final CountDownLatch ready = new CountDownLatch(1);
        final Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The looper has to be prepared on this thread before the handler is built.
                // countDown comes after the assignment, so the waiting thread always sees
                // decodeHandler set.
                Looper.prepare();
                decodeHandler = new DecodeHandler(CaptureActivity.this, hints);
                ready.countDown();
                Looper.loop();
            }
        }, "zxing-decode");
        // As a daemon, this thread does not keep the process alive if quitId is never handled.
        thread.setDaemon(true);
        thread.start();
        try {
            ready.await();
        } catch (InterruptedException e) {
            // If the wait is interrupted, decodeHandler may still be null, and frames are then
            // dropped until the next onResume.
            Thread.currentThread().interrupt();
        }
    }

    private void requestFrame() {
        CameraManager.get().requestPreviewFrame(new CameraManager.FrameCallback() {
            @Override
            public void onFrame(byte[] data, int width, int height) {
                if (decodeHandler != null) {
                    // The frame's width and height go in arg1 and arg2, and its bytes go in obj.
                    decodeHandler.obtainMessage(decodeId, width, height, data).sendToTarget();
                }
            }
        });
    }

    private void handleDecode(Result result) {
        beepManager.playBeepSoundAndVibrate();
        ArrayList<String> barcodes = new ArrayList<>();
        // Only the decoded text is returned, as a one-element list under EXTRA_BARCODES.
        barcodes.add(result.getText());
        Intent data = new Intent();
        data.putStringArrayListExtra(IntentIntegrator.EXTRA_BARCODES, barcodes);
        setResult(RESULT_OK, data);
        finish();
    }
}
