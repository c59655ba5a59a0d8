/*
 * Fills the shared study-material list with store products. A placeholder row shows while the
 * request runs, then setProducts or noData removes it.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.adapter.StoreAdapter;
import com.tornevo.core.model.ProductDataItem;

import java.util.List;

/** The store's products (get/productlist), under a loading row until they come. */
public class HomeStoreActivity extends StudyMaterialBaseActivity {
    private final StoreAdapter adapter = new StoreAdapter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showList(adapter);
        // A null entry serves as the loading row; both callbacks below remove it first.
        adapter.insertNullData();
        viewModel.getProducts(this);
    }

    @Override
    public void setProducts(List<ProductDataItem> products) {
        adapter.removeNullData();
        adapter.addData(products);
    }

    @Override
    public void noData() {
        // The placeholder is removed before the base noData runs, so the loading row does not stay
        // above the empty state.
        adapter.removeNullData();
        super.noData();
    }
}
