/*
 * Holds a user's id, name, username, email and phone, filled through setters. The class has no
 * getters or constructor arguments, so nothing here reads the values back.
 */
package com.tornevo.core.model;

public class UserDetailModel {

    // Firebase user record (userDetails): FireBaseDatabaseManager queries userId.
    private String userId;
    private String name;
    private String username;
    private String email;
    private String phone;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
