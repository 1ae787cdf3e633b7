package com.ixmerex.fan.service.aws;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What AwsResponseDeserializer keeps of a response: the saved documents' ids and counts by type,
 * and the name of the call that asked for it.
 */
public class AwsResponse {
    private String tag;
    private boolean success;
    private final Map<String, Integer> resultCounts = new HashMap<>();
    private final Map<String, List<String>> responseDocumentIds = new HashMap<>();

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void incrementResultCount(String type) {
        Integer count = resultCounts.get(type);
        resultCounts.put(type, count == null ? 1 : count + 1);
    }

    public void addResponseDocumentId(String type, String documentId) {
        List<String> ids = responseDocumentIds.get(type);
        if (ids == null) {
            ids = new ArrayList<>();
            responseDocumentIds.put(type, ids);
        }
        ids.add(documentId);
    }
}
