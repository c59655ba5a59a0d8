/*
 * Wraps GeneralModel records under data; getData returns the held list.
 */
package com.tornevo.core.model;

import java.util.List;

public class GeneralResponse {
    private List<GeneralModel> data;

    public List<GeneralModel> getData() {
        return data;
    }
}
