package com.selrodor.live.model;

import java.util.List;

/** The service a piece of content belongs to, with the trigger symbols that start it. */
public final class CUEService {
    private String id;
    private List<CUETrigger> triggers;

    public String getId() {
        return id;
    }

    public List<CUETrigger> getTriggers() {
        return triggers;
    }
}
