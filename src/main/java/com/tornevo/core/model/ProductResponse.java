/*
 * Wraps the list of ProductDataItem entries that getData returns.
 */
package com.tornevo.core.model;

import java.util.List;

public class ProductResponse {
    private List<ProductDataItem> data;

    public List<ProductDataItem> getData() {
        return data;
    }
}
