/*
 * Carries a search's outcome: a success flag that EndpointService checks together with the HTTP
 * status, and the found tags in the order they were added.
 */
package com.ixmerex.fan.service.aws;

import com.ixmerex.fan.model.realm.Tags;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags that a search found.
 */
public class SearchResponse {
    private boolean success;
    private final List<Tags> searchResults = new ArrayList<>();

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<Tags> getSearchResults() {
        return searchResults;
    }

    public void addSearchResult(Tags tags) {
        searchResults.add(tags);
    }
}
