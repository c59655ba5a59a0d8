package com.tornevo.core.model;

/** The server's checksum of a Paytm order (generateChecksum.php). */
public class Checksum {
    private String CHECKSUMHASH;
    private String ORDER_ID;

    public String getChecksumHash() {
        return CHECKSUMHASH;
    }

    public String getOrderId() {
        return ORDER_ID;
    }
}
