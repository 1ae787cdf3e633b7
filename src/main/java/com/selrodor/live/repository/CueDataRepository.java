package com.selrodor.live.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.selrodor.live.R;
import com.selrodor.live.model.CUEData;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/** Reads the downloaded cue data file (cue_data_json_file in the files folder). */
public final class CueDataRepository {
    private final Context context;

    public CueDataRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Emits the parsed data, or null when the file is missing or unreadable. */
    public LiveData<CUEData> getCueData() {
        MutableLiveData<CUEData> result = new MutableLiveData<>();
        DataFileChecker.IO.execute(() -> result.postValue(read()));
        return result;
    }

    /** The parsed data file now, or null. */
    public CUEData read() {
        File file = new File(context.getFilesDir(), context.getString(R.string.cue_data_json_file));
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, CUEData.class);
        } catch (Exception e) {
            return null;
        }
    }
}
