package com.tornevo.core.model;

import java.util.Map;

/** A submitted attempt: the chosen option numbers ("1,3") by question id, and the seconds taken. */
public class UpdateTestAttemptRequestModel {
    private final String test_id;
    private final String user_id;
    private final Map<String, String> answers;
    private final long totalTimeConsumed;

    public UpdateTestAttemptRequestModel(String testId, String userId, Map<String, String> answers, long totalTimeConsumed) {
        this.test_id = testId;
        this.user_id = userId;
        this.answers = answers;
        this.totalTimeConsumed = totalTimeConsumed;
    }
}
