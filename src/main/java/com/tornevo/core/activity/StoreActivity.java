package com.tornevo.core.activity;

import android.os.Bundle;

import com.tornevo.core.R;
import com.tornevo.core.fragment.ProductInfoFragment;

/**
 * The store screen of the product in the "data" extra (a ProductDataItem): its product page
 * (ProductInfoFragment), whose Buy goes on to the checkout in the same frame.
 */
public class StoreActivity extends CustomAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentFrame();
        if (savedInstanceState == null) {
            ProductInfoFragment product = new ProductInfoFragment();
            product.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.frame, product).commit();
        }
    }
}
