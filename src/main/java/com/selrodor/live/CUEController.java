package com.selrodor.live;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.selrodor.live.download.DataFileRequest;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.repository.CueDataRepository;
import com.selrodor.live.repository.DataFileChecker;
import com.selrodor.live.utils.device.CUEUtils;

/** Refreshes the cue data of an API key from the server and reports its theme. */
public final class CUEController {
    /** The MQTT topic on which triggers are sent live. */
    public static final String TRIGGER_TOPIC = "trigger";

    private CUEController() {
    }

    public interface ThemeCallback {
        /** Called on the main thread with the theme of the fresh data, or null when none could be fetched. */
        void onThemeFetched(String theme);
    }

    /** Downloads the data file of the key (the stored key when apiKey is null) and reports its theme. */
    public static void fetchCueTheme(Context context, String apiKey, ThemeCallback callback) {
        Context app = context.getApplicationContext();
        String key = apiKey != null ? apiKey : CUEUtils.getApiKey(app);
        DataFileRequest request = new DataFileRequest(app.getString(R.string.cue_endpoint_url_template, key),
                app.getString(R.string.cue_data_json_file));
        DataFileChecker checker = new DataFileChecker(app);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            CUEData data = checker.download(request) ? new CueDataRepository(app).read() : null;
            String theme = data != null ? data.getTheme() : null;
            main.post(() -> callback.onThemeFetched(theme));
        }, "cue-theme").start();
    }
}
