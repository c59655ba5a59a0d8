/*
 * Wraps FAQDataModel entries under data; getData hands back that list.
 */
package com.tornevo.core.model;

import java.util.List;

public class FAQResponseModel {
    private List<FAQDataModel> data;

    public List<FAQDataModel> getData() {
        return data;
    }
}
