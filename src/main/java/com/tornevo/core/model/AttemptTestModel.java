package com.tornevo.core.model;

/** Test_Series/check_test_attempts: status false once the user has used every attempt. */
public class AttemptTestModel {
    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
