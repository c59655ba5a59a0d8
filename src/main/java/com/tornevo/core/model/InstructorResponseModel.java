/*
 * Wraps a list of InstructorDataItem; getData returns the stored list, possibly null.
 */
package com.tornevo.core.model;

import java.util.List;

public class InstructorResponseModel {
    private List<InstructorDataItem> data;

    public List<InstructorDataItem> getData() {
        return data;
    }
}
