package com.ixmerex.fan.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A node of a guide tree: the id of the guide page it stands for (a detail or a container guide)
 * and the nodes below it. A node that only groups others has no id.
 */
public class GuideTreeNode extends RealmObject {
    private String id;
    private RealmList<GuideTreeNode> children;

    public GuideTreeNode() {
    }

    public String getId() {
        return id;
    }

    public RealmList<GuideTreeNode> getChildren() {
        return children;
    }
}
