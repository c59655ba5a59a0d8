/*
 * Holds a test id and a user id, final and set at construction, with no getters.
 */
package com.tornevo.core.model;

public class ReattemptTestModel {
    private final String test_id;
    private final String user_id;

    public ReattemptTestModel(String testId, String userId) {
        this.test_id = testId;
        this.user_id = userId;
    }
}
