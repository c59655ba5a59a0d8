/*
 * Holds only redirectUrl, the value that BharatXResponseModel.getData exposes.
 */
package com.tornevo.core.model;

public class BharatXDataModel {
    private String redirectUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
