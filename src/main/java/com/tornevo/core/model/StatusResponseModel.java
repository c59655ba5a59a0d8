/*
 * Holds a single message string, returned by getMessage.
 */
package com.tornevo.core.model;

public class StatusResponseModel {
    private String message;

    public String getMessage() {
        return message;
    }
}
