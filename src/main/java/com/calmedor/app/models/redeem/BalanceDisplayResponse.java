/*
 * Gson target for a reply with an "error" flag and a "message" array, mapped onto a Boolean and a
 * list of Message records.
 */
package com.calmedor.app.models.redeem;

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
