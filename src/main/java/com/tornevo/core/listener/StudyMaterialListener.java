package com.tornevo.core.listener;

import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.StudyMaterialUniqueCategoryData;
import com.tornevo.core.model.StudyModel;

import java.util.List;

/**
 * Receives study material. The screens that list products or categories, or buy an item, take
 * those callbacks too.
 */
public interface StudyMaterialListener {
    void setData(List<StudyModel> list);
    void noData();

    default void setProducts(List<ProductDataItem> list) {
    }

    default void setCategories(List<StudyMaterialUniqueCategoryData> list) {
    }

    /** The item's order is created: the gateway takes the payment. */
    default void initiatePayment(String orderId) {
    }
}
