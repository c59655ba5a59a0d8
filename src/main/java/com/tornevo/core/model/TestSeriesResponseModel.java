/*
 * Wraps the series list under the field data, with no setter.
 */
package com.tornevo.core.model;

import java.util.List;

public class TestSeriesResponseModel {
    private List<TestSeriesModel> data;

    public List<TestSeriesModel> getData() {
        return data;
    }
}
