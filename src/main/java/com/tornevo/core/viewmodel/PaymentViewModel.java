package com.tornevo.core.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.tornevo.core.R;
import com.tornevo.core.listener.PaymentDiscountListener;
import com.tornevo.core.listener.PaymentListener;
import com.tornevo.core.model.Checksum;
import com.tornevo.core.model.ConfigurationResponseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.DiscountResponseModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.payment.PaymentGateway;
import com.tornevo.core.utils.AppUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Payment steps of the purchase screens: whether coupons are offered, the coupon check (the
 * accepted coupon is kept as the shared discount that the order then carries), the Paytm
 * checksum and checkout, and recording a paid purchase. Java, so that Kotlin callers may read
 * isDiscountEnabled as a property or call it.
 */
public class PaymentViewModel extends CustomViewModel {
    private static final String DISCOUNT_ENABLED = "DISCOUNT_ENABLED";
    /** The merchant's Paytm id, its own for a release; the server signs each order with the merchant's key. */
    public static final String PAYTM_MID = "YOUR_MERCHANT_ID";
    /** The item type of the store's products: study material. */
    private static final int PRODUCT = 2;

    public PaymentViewModel(@NonNull Application application) {
        super(application);
        // Whether coupons are offered is the server's configuration (get/configuration); the last answer is kept.
        getApi().configuration().enqueue(new Callback<ConfigurationResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<ConfigurationResponseModel> call, @NonNull Response<ConfigurationResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    getEditor().putBoolean(DISCOUNT_ENABLED, "1".equals(response.body().getDiscountEnabled())).apply();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ConfigurationResponseModel> call, @NonNull Throwable t) {
            }
        });
    }

    /** Forgets an applied coupon. */
    public void resetDiscountModel() {
        setDiscount(null);
    }

    public boolean isDiscountEnabled() {
        return getSharedPreferences().getBoolean(DISCOUNT_ENABLED, false);
    }

    /** The amount a gateway is asked for: the price as a number ("499" gives 499.0), 0 when it is none. */
    public double getTransactionPrice(String price) {
        try {
            return Double.parseDouble(price);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Has the server check the coupon for the item (get/discount_coupon), for the signed-in user
     * when the request names none. An accepted coupon becomes the discount the next order carries;
     * a refused one (null to the listener) clears it.
     */
    public void discount(PaymentDiscountListener listener, DiscountRequestModel request) {
        listener.showDialog();
        String userId = AppUtil.isNullOrEmpty(request.getUserId()) ? getLoginManager().getUserId() : request.getUserId();
        getApi().discount(request.getCouponCode(), userId, request.getItemType(), request.getItemId()).enqueue(new Callback<DiscountResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<DiscountResponseModel> call, @NonNull Response<DiscountResponseModel> response) {
                DiscountModel accepted = response.isSuccessful() && response.body() != null ? response.body().getData() : null;
                setDiscount(accepted);
                listener.showCouponMessage(accepted);
            }

            @Override
            public void onFailure(@NonNull Call<DiscountResponseModel> call, @NonNull Throwable t) {
                setDiscount(null);
                listener.dismissDialog();
                Toast.makeText(getApplication(), R.string.server_not_responding, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Has the server sign a Paytm order for the item (generateChecksum.php), then takes its payment
     * through the gateway; a paid order is recorded by paymentSuccess.
     */
    public void generateChecksum(Activity activity, PaymentListener listener, double price, int itemId, int itemType,
                                 int isMock, int isStudyMaterialSelected, int isBookSelected) {
        String userId = getLoginManager().getUserId();
        String orderId = "ORDER" + userId + "_" + itemId + "_" + System.currentTimeMillis();
        getApi().getChecksum(PAYTM_MID, orderId, userId, "WAP", String.valueOf(price), "DEFAULT", "", "Retail").enqueue(new Callback<Checksum>() {
            @Override
            public void onResponse(@NonNull Call<Checksum> call, @NonNull Response<Checksum> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    listener.paymentFailed(getApplication().getString(R.string.transaction_initiation_failed));
                    return;
                }
                PaymentGateway.checkout(activity, response.body().getOrderId(), String.valueOf(price), new PaymentGateway.Result() {
                    @Override
                    public void onPaid(String paymentId) {
                        paymentSuccess(listener, itemId, itemType, String.valueOf(price), paymentId, isStudyMaterialSelected, isBookSelected);
                    }

                    @Override
                    public void onUnpaid(String reason) {
                        listener.paymentFailed(reason);
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<Checksum> call, @NonNull Throwable t) {
                listener.paymentFailed(getApplication().getString(R.string.transaction_initiation_failed));
            }
        });
    }

    /**
     * Records a paid purchase with the gateway's payment id (post/purchaseapiv5) on the chosen
     * pricing plan; the purchase is complete only when the server has taken it.
     */
    public void paymentSuccess(PaymentListener listener, int itemId, int itemType, String amount, String paymentId,
                               int isStudyMaterialSelected, int isBookSelected) {
        getApi().postPurchase(Integer.parseInt(getLoginManager().getUserId()), itemId, paymentId, itemType, amount,
                String.valueOf(isStudyMaterialSelected), String.valueOf(isBookSelected),
                getSharedPreferences().getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(@NonNull Call<PaymentResponse> call, @NonNull Response<PaymentResponse> response) {
                if (response.isSuccessful()) listener.purchaseCompleted();
                else listener.paymentFailed(getApplication().getString(R.string.server_not_responding));
            }

            @Override
            public void onFailure(@NonNull Call<PaymentResponse> call, @NonNull Throwable t) {
                listener.paymentFailed(getApplication().getString(R.string.server_not_responding));
            }
        });
    }

    /**
     * Buys a product of the store: registers its purchase with payment id "0" (post/purchaseapiv5),
     * submits the order with the delivery address, colour, size and quantity under that purchase
     * (post/submit_order), creates its Razorpay order (post/createorderv2) and takes the payment of
     * the order total; a paid order is recorded by paymentSuccess.
     */
    public void buyProduct(Activity activity, PaymentListener listener, ProductDataItem order, String phone, String address,
                           String city, String state, String pincode) {
        String userId = getLoginManager().getUserId();
        int productId = Integer.parseInt(order.getId());
        step(listener, getApi().postPurchase(Integer.parseInt(userId), productId, "0", PRODUCT, order.getPrice(), "0", "0", "-1"), purchase ->
                step(listener, getApi().postOrder(Integer.parseInt(purchase.getData().getId()), userId, order.getId(), getLoginManager().getEmailId(),
                        phone, city, "", state, address, pincode, order.getColors(), order.getSizes(), order.getStatus(), "", "", ""), submitted ->
                        step(listener, getApi().createRazorPayOrderV2(userId, productId, PRODUCT, "", "0", "0", "0", "-1"), razorpay ->
                                PaymentGateway.checkout(activity, razorpay.getOrderId(), order.getPrice(), new PaymentGateway.Result() {
                                    @Override
                                    public void onPaid(String paymentId) {
                                        paymentSuccess(listener, productId, PRODUCT, order.getPrice(), paymentId, 0, 0);
                                    }

                                    @Override
                                    public void onUnpaid(String reason) {
                                        listener.paymentFailed(reason);
                                    }
                                }))));
    }

    /** A purchase step: its answer goes on to next; a failed one goes to the listener. */
    private <T> void step(PaymentListener listener, Call<T> call, java.util.function.Consumer<T> next) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                if (response.isSuccessful() && response.body() != null) next.accept(response.body());
                else onFailure(call, new Exception());
            }

            @Override
            public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                listener.paymentFailed(getApplication().getString(R.string.transaction_initiation_failed));
            }
        });
    }
}
