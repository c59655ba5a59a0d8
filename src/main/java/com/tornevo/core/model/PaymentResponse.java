package com.tornevo.core.model;

public class PaymentResponse {
    // The recorded purchase: its id names a product's order (post/submit_order).
    private Purchase data;

    public Purchase getData() {
        return data;
    }

    public static class Purchase {
        private String id;

        public String getId() {
            return id;
        }
    }
}
