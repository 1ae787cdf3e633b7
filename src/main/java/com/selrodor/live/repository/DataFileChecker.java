package com.selrodor.live.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selrodor.live.download.DataFileRequest;
import com.selrodor.live.utils.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Keeps a data file up to date: downloads it again and tells whether a copy is there to read. */
public final class DataFileChecker {
    static final ExecutorService IO = Executors.newSingleThreadExecutor();

    private final Context context;

    public DataFileChecker(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Emits true once the file is downloaded, or, when the download fails, whether an older copy is kept. */
    public LiveData<Boolean> check(DataFileRequest request) {
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        IO.execute(() -> result.postValue(download(request) || file(request).exists()));
        return result;
    }

    File file(DataFileRequest request) {
        return new File(context.getFilesDir(), request.getFile());
    }

    /** Downloads the URL to the file now (replacing it only when the whole body arrived). */
    public boolean download(DataFileRequest request) {
        File target = file(request);
        File partial = new File(target.getPath() + ".part");
        InputStream in = null;
        OutputStream out = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                return false;
            }
            in = connection.getInputStream();
            out = new FileOutputStream(partial);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            out.close();
            return partial.renameTo(target);
        } catch (Exception e) {
            return false;
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
        }
    }
}
