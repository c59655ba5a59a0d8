/*
 * Shows one product passed in the arguments under "data", lets the user pick a size, a color and a
 * quantity from 1 to 10, and hands the choice to ProductCheckoutFragment. onViewCreated binds the
 * views, splits the product's comma-separated sizes and colors into spinner lists, and fills in
 * the image, title, description and prices. The spinner listeners keep the current picks in
 * fields, and the quantity listener also calls updateTotal, which recomputes the total as unit
 * price times quantity. The buy button reads those fields, so the order carries whatever the
 * listeners and updateTotal last stored.
 */
package com.tornevo.core.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornevo.core.R;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.utils.SeeMoreTextView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import timber.log.Timber;

public class ProductInfoFragment extends CustomFragment {
    /**
     * Set in onAttach and cleared in onDetach, so it is only usable while attached; the inflater,
     * the adapters and Glide all depend on it.
     */
    private Context context;
    private Spinner size,color,quantity;
    private List<String> sizeList,colorList,quantityList;
    private StringTokenizer stringTokenizer;
    private ArrayAdapter sizeAdapter,colorAdapter,quantityAdapter;
    private ImageView imageView;
    private TextView title,price,quantityChange,total,shippingPrice;
    private String totalText = "Total Price : Rs. ";
    /**
     * Starts as the single-unit price and is replaced on each quantity pick; the buy click sends
     * this string as the order price.
     */
    private String totalPrice;
    private SeeMoreTextView desc;
    /**
     * The default "1" matches the first quantity entry; it is replaced on selection and sent to
     * checkout in the status field.
     */
    private String totalQuantity = "1";
    private ProductDataItem product;
    /**
     * Both stay null until their spinner reports a selection.
     */
    private String selectedSize,selectedColor;
    private Button buy;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the attached context rather than the given inflater; attachToRoot is false
        // because the fragment manager adds the view itself.
        return LayoutInflater.from(context).inflate(R.layout.fragment_product_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments must hold a ProductDataItem under "data"; every later step reads from
        // product.
        product = (ProductDataItem) getArguments().get("data");

        imageView = view.findViewById(R.id.productImage);
        title = view.findViewById(R.id.productName);
        desc = view.findViewById(R.id.productDesc);
        color = view.findViewById(R.id.productColor);
        size = view.findViewById(R.id.productSize);
        total = view.findViewById(R.id.productTotal);
        quantity = view.findViewById(R.id.productQuantity);
        quantityChange = view.findViewById(R.id.quantityChange);
        price = view.findViewById(R.id.productPrice);
        buy = view.findViewById(R.id.buyBtn);
        shippingPrice = view.findViewById(R.id.shippingPrice);
        sizeList = new ArrayList<>();
        colorList = new ArrayList<>();
        quantityList = new ArrayList<>();

        // Quantities "1" to "10"; position 0 is "1", which matches the default in totalQuantity.
        for (int i = 1;i<=10;i++) {
            quantityList.add(String.valueOf(i));
        }


        // Splits on commas and trims each token, so "S, M ,L" gives S, M and L; StringTokenizer
        // drops empty tokens, so "S,,M" gives two entries.
        stringTokenizer = new StringTokenizer(product.getSizes(),",");
        while (stringTokenizer.hasMoreTokens()){
            sizeList.add(stringTokenizer.nextToken().trim());
        }

        stringTokenizer = new StringTokenizer(product.getColors(),",");
        while (stringTokenizer.hasMoreTokens()){
            colorList.add(stringTokenizer.nextToken().trim());
        }

        colorAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item,colorList);
        sizeAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item,sizeList);
        quantityAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item,quantityList);

        colorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        quantityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        size.setAdapter(sizeAdapter);
        color.setAdapter(colorAdapter);
        quantity.setAdapter(quantityAdapter);


        Glide.with(context).load(product.getImage()).into(imageView);
        title.setText(product.getTitle());
        AppUtil.setDescription(product.getDescription(), desc);

        // Until a quantity is picked, the total equals the full single-unit price.
        this.totalPrice = product.getPrice();
        // The unit price without shipping and the shipping cost appear on separate labels, and the
        // full price appears as the total; each gets the R.string.rs prefix.
        price.setText(String.format("%s %s", getLifecycleActivity().getResources().getString(R.string.rs), product.getPriceWithoutShipping()));
        shippingPrice.setText(String.format("%s %s", getLifecycleActivity().getResources().getString(R.string.rs), product.getShippingPrice()));
        total.setText(String.format("%s %s", getLifecycleActivity().getResources().getString(R.string.rs), this.totalPrice));

        // Each quantity selection stores the value for checkout and recomputes the displayed
        // total.
        quantity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Timber.e("onItemSelected: %s", parent.getSelectedItem());
                totalQuantity = String.valueOf(parent.getSelectedItem());
                updateTotal(parent.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Size and color only record the choice; they do not affect the price.
        size.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedSize = String.valueOf(parent.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        color.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedColor = String.valueOf(parent.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The order is a new ProductDataItem: the chosen color and size, the computed total, the
        // installment amount and id copied from the product, and the quantity in the status field.
        // The full product also goes along under "originalProduct".
        buy.setOnClickListener(v -> {
            ProductDataItem productDataItem = new ProductDataItem();
            ProductCheckoutFragment productCheckoutFragment = new ProductCheckoutFragment();
            Bundle bundle = new Bundle();

            productDataItem.setColors(selectedColor);
            productDataItem.setSizes(selectedSize);
            productDataItem.setPrice(totalPrice);
            productDataItem.setInstallmentAmount(product.getInstallmentAmount());
            productDataItem.setId(product.getId());
            productDataItem.setStatus(totalQuantity);

            bundle.putSerializable("order",productDataItem);
            bundle.putSerializable("originalProduct",product);
            productCheckoutFragment.setArguments(bundle);

            // Replaces whatever is in R.id.frame without adding to the back stack.
            // commitAllowingStateLoss lets the commit go through even after the activity has saved
            // its state.
            getLifecycleActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame,productCheckoutFragment).commitAllowingStateLoss();

        });
    }

    /**
     * Both the product price and the quantity must parse as integers. For example, price "250"
     * with quantity "3" gives totalPrice "750". The quantity label is updated as well.
     */
    private void updateTotal(Object selectedQuantity) {
        quantityChange.setText(String.valueOf(selectedQuantity));
        totalPrice = String.valueOf(Integer.parseInt(product.getPrice()) * Integer.parseInt(String.valueOf(selectedQuantity)));
        total.setText(String.format("%s %s", getLifecycleActivity().getResources().getString(R.string.rs), totalPrice));
    }
}
