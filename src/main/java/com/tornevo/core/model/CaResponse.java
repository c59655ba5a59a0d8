/*
 * Wraps CaModel items under data; two empty subclasses reuse this shape unchanged.
 */
package com.tornevo.core.model;

import java.util.List;

public class CaResponse {
    private List<CaModel> data;

    public List<CaModel> getData() {
        return data;
    }
}
