package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.tornevo.core.model.ProductDataItem;

/**
 * The store screen of the product in the "data" extra (a ProductDataItem). The product page that
 * belongs here (ProductInfoFragment with its checkout) is another area's; in this plain form the
 * screen shows the product's title.
 */
public class StoreActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        ProductDataItem product = (ProductDataItem) getIntent().getSerializableExtra("data");
        title.setText(product != null ? product.getTitle() : getTitle());
        setContentView(title);
    }
}
