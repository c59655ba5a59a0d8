/*
 * Shows an order summary and collects a phone number and delivery address, then hands the order
 * and the address to paymentViewModel.buyProduct with this fragment as the PaymentListener. The
 * fields are looked up once in onViewCreated and read, trimmed, at each tap of Pay. The payment
 * flow reports back through purchaseCompleted, which closes the host activity, or paymentFailed,
 * which shows the reason and leaves the form as it was.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornevo.core.R;
import com.tornevo.core.listener.PaymentListener;
import com.tornevo.core.model.ProductDataItem;

/**
 * The checkout of a product order from ProductInfoFragment: "order" carries the colour, size, total
 * (price) and quantity (status), "originalProduct" the product. Pay takes the delivery address and
 * buys the order; it counts as bought once the server has recorded the paid purchase.
 */
public class ProductCheckoutFragment extends CustomFragment implements PaymentListener {
    private ProductDataItem order;
    private EditText phone, address, city, state, pincode;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_checkout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        order = (ProductDataItem) requireArguments().getSerializable("order");
        // The summary's format arguments go in this order: title, size, colour, quantity (status),
        // rupee sign, then total (price).
        ProductDataItem product = (ProductDataItem) requireArguments().getSerializable("originalProduct");
        ((TextView) view.findViewById(R.id.checkoutSummary)).setText(getString(R.string.checkout_summary, product.getTitle(),
                order.getSizes(), order.getColors(), order.getStatus(), getString(R.string.rs), order.getPrice()));
        phone = view.findViewById(R.id.checkoutPhone);
        address = view.findViewById(R.id.checkoutAddress);
        city = view.findViewById(R.id.checkoutCity);
        state = view.findViewById(R.id.checkoutState);
        pincode = view.findViewById(R.id.checkoutPincode);
        view.findViewById(R.id.checkoutPay).setOnClickListener(v -> {
            // All five fields are required, and a field holding only spaces counts as empty
            // because text() trims it. No other check is made, for example on the pincode's
            // length.
            if (text(phone).isEmpty() || text(address).isEmpty() || text(city).isEmpty() || text(state).isEmpty() || text(pincode).isEmpty()) {
                Toast.makeText(context, R.string.fill_address, Toast.LENGTH_SHORT).show();
                return;
            }
            // The fields are read and trimmed again here, so buyProduct receives the same values
            // the check accepted.
            paymentViewModel.buyProduct(requireActivity(), this, order, text(phone), text(address), text(city), text(state), text(pincode));
        });
    }

    /**
     * Trimming removes leading and trailing spaces, so for example "  560001 " is sent as
     * "560001".
     */
    private static String text(EditText field) {
        return field.getText().toString().trim();
    }

    @Override
    public void purchaseCompleted() {
        Toast.makeText(context, R.string.transaction_successful, Toast.LENGTH_LONG).show();
        // Finishing the activity closes the whole checkout screen, not only this fragment.
        requireActivity().finish();
    }

    @Override
    public void paymentFailed(String reason) {
        // The form keeps its entries, so Pay can be tapped again after a failure.
        Toast.makeText(context, reason, Toast.LENGTH_LONG).show();
    }
}
