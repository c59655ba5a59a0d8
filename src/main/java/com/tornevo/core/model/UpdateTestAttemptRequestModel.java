package com.tornevo.core.model;

import java.util.Map;

/** A submitted attempt: the chosen option numbers ("1,3") by question id. */
public class UpdateTestAttemptRequestModel {
    private final String test_id;
    private final String user_id;
    private final Map<String, String> answers;

    public UpdateTestAttemptRequestModel(String testId, String userId, Map<String, String> answers) {
        this.test_id = testId;
        this.user_id = userId;
        this.answers = answers;
    }
}
