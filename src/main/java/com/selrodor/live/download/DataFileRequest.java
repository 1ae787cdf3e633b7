package com.selrodor.live.download;

/** A file to keep in the app's files folder and the URL it is downloaded from. */
public final class DataFileRequest {
    private final String url;
    private final String file;

    public DataFileRequest(String url, String file) {
        this.url = url;
        this.file = file;
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }
}
