package com.ixmerex.fan.service.aws;

/**
 * Answer of one named backend call made through EndpointService.
 */
public interface AwsCallback {
    void onSuccess(AwsResponse response);

    void onFailure(String name, String message);
}
