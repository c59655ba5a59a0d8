package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.adapter.BooksAdapter;
import com.tornevo.core.adapter.StoreAdapter;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.StudyModel;

import java.util.List;

/**
 * Study material, as the home tiles open it: the store's books ("isBook"), the e-books ("isEBook",
 * type 4), or else the study material's products and PDFs (type 2, its item type).
 */
public class StudyMaterialActivity extends StudyMaterialBaseActivity {
    private boolean isEBook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isEBook = getIntent().getBooleanExtra("isEBook", false);
        if (getIntent().getBooleanExtra("isBook", false)) viewModel.getProducts(this);
        else viewModel.getStudyMaterialsByType(isEBook ? "4" : "2", this);
    }

    @Override
    public void setData(List<StudyModel> data) {
        if (isEBook) showList(new BooksAdapter(this, data));
        else super.setData(data);
    }

    @Override
    public void setProducts(List<ProductDataItem> products) {
        showList(new StoreAdapter(products, this));
    }

    public void showBottomPaymentDialog(int itemId, int itemType, String title, StudyModel model) {
        showBottomPaymentDialog(itemId, itemType, title, model.getPrice());
    }
}
