/*
 * Gson binding for the balance response, pairing an "error" flag with a "message" array of Message
 * objects.
 */
package com.calmedor.app.databinders.redeem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BalanceDisplayResponse {
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private List<Message> message = null;

    public Boolean getError() {
        return error;
    }

    public List<Message> getMessage() {
        return message;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public void setMessage(List<Message> message) {
        this.message = message;
    }

}
