package com.tornevo.core.model;

public class UpdateNameResponse {
    private String message;
    /** The server's record of what changed; only its presence is read. */
    private Object data;

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
