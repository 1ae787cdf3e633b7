package com.ixmerex.fan.service.aws;

/**
 * The "meta" object of a backend document: whether it is published, its school, when it was
 * updated and when it expires (epoch seconds), and its etag.
 */
public class AwsMeta {
    private boolean published;
    private String schoolId;
    private Long updated;
    private Long expiration;
    private String _etag;

    public boolean isPublished() {
        return published;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public Long getUpdated() {
        return updated;
    }

    public Long getExpiration() {
        return expiration;
    }

    public String get_etag() {
        return _etag;
    }
}
