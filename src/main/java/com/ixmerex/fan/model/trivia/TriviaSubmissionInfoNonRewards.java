package com.ixmerex.fan.model.trivia;

/**
 * The body of a trivia game entry: the game and the number of right answers.
 */
public class TriviaSubmissionInfoNonRewards {
    private String triviaGameId;
    private int correctAnswers;

    public TriviaSubmissionInfoNonRewards() {
    }
}
