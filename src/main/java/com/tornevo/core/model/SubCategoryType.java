/*
 * Holds one type string, returned by getType.
 */
package com.tornevo.core.model;

public class SubCategoryType {
    private String type;

    public String getType() {
        return type;
    }
}
