/*
 * Holds a store product's details as strings: id, title, image, demo PDF, sizes, colours,
 * description, and prices with and without shipping. Only colors, sizes, price, installmentAmount,
 * id and status have setters, so an instance can be changed in place after it is read, and every
 * holder of the same object sees the change. It is Serializable, so it can be passed whole as one
 * value.
 */
package com.tornevo.core.model;

import java.io.Serializable;

public class ProductDataItem implements Serializable {
    private String id;
    private String title;
    private String image;
    private String demoPdf;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getDemoPdf() {
        return demoPdf;
    }

    // The product page and its checkout; an order carries the quantity in status and the total in price.
    private String sizes;
    private String colors;
    private String description;
    private String price;
    private String priceWithoutShipping;
    private String shippingPrice;
    private String installmentAmount;
    private String status;

    public String getSizes() {
        return sizes;
    }

    public String getColors() {
        return colors;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceWithoutShipping() {
        return priceWithoutShipping;
    }

    public String getShippingPrice() {
        return shippingPrice;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    public String getStatus() {
        return status;
    }

    public void setColors(String colors) {
        this.colors = colors;
    }

    public void setSizes(String sizes) {
        this.sizes = sizes;
    }

    /**
     * Replaces the stored price with no check or parse; priceWithoutShipping and shippingPrice are
     * not updated along with it.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public void setInstallmentAmount(String installmentAmount) {
        this.installmentAmount = installmentAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
