package com.tornevo.core.model;

import java.util.HashMap;
import java.util.Map;

/** The user's attempt at a test on this device: the chosen options by question id, and whether it was submitted. */
public class TestPaperModel {
    private boolean completed;
    private final Map<String, String> answers = new HashMap<>();
    private final long startedAt = System.currentTimeMillis();

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public Map<String, String> getAnswers() {
        return answers;
    }

    /** Seconds since the attempt began. */
    public long getSecondsTaken() {
        return (System.currentTimeMillis() - startedAt) / 1000;
    }
}
