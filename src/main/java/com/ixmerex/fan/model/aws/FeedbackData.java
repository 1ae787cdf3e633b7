package com.ixmerex.fan.model.aws;

/**
 * The body of a feedback message.
 */
public class FeedbackData {
    private String email;
    private String message;

    public FeedbackData() {
    }
}
