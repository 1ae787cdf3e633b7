package com.ixmerex.fan.service.aws;

/**
 * Answer of a tag search made through EndpointService.
 */
public interface SearchCallback {
    void onSuccess(SearchResponse response);

    void onFailure(String message);
}
