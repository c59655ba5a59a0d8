/*
 * Wraps the DoubtListDataModel list under data, returned uncopied.
 */
package com.tornevo.core.model;

import java.util.List;

public class DoubtListResponseModel {
    private List<DoubtListDataModel> data;

    public List<DoubtListDataModel> getData() {
        return data;
    }
}
