/*
 * Wraps the DoubtExamDataModel list under data, returned as held.
 */
package com.tornevo.core.model;

import java.util.List;

public class DoubtExamResponseModel {
    private List<DoubtExamDataModel> data;

    public List<DoubtExamDataModel> getData() {
        return data;
    }
}
