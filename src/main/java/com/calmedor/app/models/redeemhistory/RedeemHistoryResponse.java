/*
 * Gson target for a reply with an "error" flag and a "redeemhistory" array, mapped onto a Boolean
 * and a list of Redeemhistory records.
 */
package com.calmedor.app.models.redeemhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedeemHistoryResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("redeemhistory")
    @Expose
    private List<Redeemhistory> redeemhistory = null;

    public Boolean getError() {
        return error;
    }

    public List<Redeemhistory> getRedeemhistory() {
        return redeemhistory;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public void setRedeemhistory(List<Redeemhistory> redeemhistory) {
        this.redeemhistory = redeemhistory;
    }

}
