/*
 * One balance record from the "message" array, with three integer totals and a text string, each
 * bound by its JSON key.
 */
package com.calmedor.app.databinders.redeem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message {

    @SerializedName("BalWithdrawed")
    @Expose
    private Integer balWithdrawed;
    @SerializedName("CurrentBalance")
    @Expose
    private Integer currentBalance;
    @SerializedName("LifeTimeEarned")
    @Expose
    private Integer lifeTimeEarned;
    @SerializedName("redeemtext")
    @Expose
    private String redeemtext;


    public Integer getBalWithdrawed() {
        return balWithdrawed;
    }

    public Integer getCurrentBalance() {
        return currentBalance;
    }

    public Integer getLifeTimeEarned() {
        return lifeTimeEarned;
    }

    public String getRedeemtext() {
        return redeemtext;
    }

    public void setBalWithdrawed(Integer balWithdrawed) {
        this.balWithdrawed = balWithdrawed;
    }

    public void setCurrentBalance(Integer currentBalance) {
        this.currentBalance = currentBalance;
    }

    public void setLifeTimeEarned(Integer lifeTimeEarned) {
        this.lifeTimeEarned = lifeTimeEarned;
    }

    public void setRedeemtext(String redeemtext) {
        this.redeemtext = redeemtext;
    }

}
