/*
 * Holds one teacher's id and name strings, read through getters.
 */
package com.tornevo.core.model;

public class TeacherModel {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
