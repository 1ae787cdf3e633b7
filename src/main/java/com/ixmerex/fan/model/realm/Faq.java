package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * The school's FAQ page, as HTML and as plain text.
 */
public class Faq extends RealmObject {
    @PrimaryKey
    @Required
    private String id;
    @Required
    private String type;
    private String formattedFaq;
    private String unformattedFaq;

    /**
     * The meta "updated" time of the document, in epoch seconds.
     */
    private long _ts;

    /**
     * The meta "expiration" time of the document, in epoch seconds; 0 when it has none.
     */
    private long _expirationTs;

    public Faq() {
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getFormattedFaq() {
        return formattedFaq;
    }

    public String getUnformattedFaq() {
        return unformattedFaq;
    }

    public long get_ts() {
        return _ts;
    }

    public long get_expirationTs() {
        return _expirationTs;
    }
}
