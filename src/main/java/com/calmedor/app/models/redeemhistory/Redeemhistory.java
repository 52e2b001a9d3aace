/*
 * One past redemption record: an Integer amount and the date, payment option, upiOrMobile value
 * and username as strings. Each field is bound by @SerializedName to a capitalised JSON key and
 * has a plain getter and setter with no checks.
 */
package com.calmedor.app.models.redeemhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Redeemhistory {

    /**
     * Integer, so an absent amount is null rather than 0, and unboxing it needs a null check.
     */
    @SerializedName("Amount")
    @Expose
    private Integer amount;
    /**
     * Kept as the raw string from JSON and never parsed, so its format is whatever the reply
     * contains.
     */
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("PaymentOption")
    @Expose
    private String paymentOption;
    /**
     * A single string for the payment destination; nothing here checks its format against
     * paymentOption.
     */
    @SerializedName("UpiOrMobile")
    @Expose
    private String upiOrMobile;
    @SerializedName("Username")
    @Expose
    private String username;

    public Integer getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getPaymentOption() {
        return paymentOption;
    }

    public String getUpiOrMobile() {
        return upiOrMobile;
    }

    public String getUsername() {
        return username;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPaymentOption(String paymentOption) {
        this.paymentOption = paymentOption;
    }

    public void setUpiOrMobile(String upiOrMobile) {
        this.upiOrMobile = upiOrMobile;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
