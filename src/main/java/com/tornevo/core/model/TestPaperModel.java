package com.tornevo.core.model;

import java.util.HashMap;
import java.util.Map;

/** The user's attempt at a test on this device: the chosen options by question id, and whether it was submitted. */
public class TestPaperModel {
    private boolean completed;
    private final Map<String, String> answers = new HashMap<>();

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public Map<String, String> getAnswers() {
        return answers;
    }
}
