/*
 * A profile record held as eleven read-only Strings, each exposed through its own getter.
 * UserProfileListener.setProfile receives a list of these. Because every value is text, nothing
 * here validates or converts any field.
 */
package com.tornevo.core.model;

public class GeneralModel {
    private String id;
    private String name;
    private String phone;
    private String email;
    private String username;
    private String password;
    private String photo;
    private String dob;
    /**
     * height and weight are Strings, so a calculation such as a ratio needs parsing first, which
     * fails on blank or non-numeric text.
     */
    private String height;
    private String weight;
    private String gender;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoto() {
        return photo;
    }

    public String getDob() {
        return dob;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getGender() {
        return gender;
    }
}
