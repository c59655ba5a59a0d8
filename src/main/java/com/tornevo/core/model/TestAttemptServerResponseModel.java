package com.tornevo.core.model;

import java.util.Map;

/** The server's result of a submitted attempt (its overview), with the options chosen by question id. */
public class TestAttemptServerResponseModel extends OverviewEntity {
    private Map<String, String> answers;

    public Map<String, String> getAnswers() {
        return answers;
    }
}
