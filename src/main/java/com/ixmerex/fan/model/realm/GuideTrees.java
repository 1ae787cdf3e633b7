package com.ixmerex.fan.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * The school's guide trees; each tree's root leads to a home guide card.
 */
public class GuideTrees extends RealmObject {
    @PrimaryKey
    @Required
    private String id;
    @Required
    private String type;
    private RealmList<GuideTreeNode> trees;

    /**
     * The meta "updated" time of the document, in epoch seconds.
     */
    private long _ts;

    /**
     * The meta "expiration" time of the document, in epoch seconds; 0 when it has none.
     */
    private long _expirationTs;

    public GuideTrees() {
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public RealmList<GuideTreeNode> getTrees() {
        return trees;
    }

    public long get_ts() {
        return _ts;
    }

    public long get_expirationTs() {
        return _expirationTs;
    }
}
