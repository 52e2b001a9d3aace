/*
 * Balance figures for one entry of the message array: amount withdrawn, current balance and
 * lifetime earned as Integer values, plus a redeemtext string. All four are plain fields bound to
 * JSON keys, with no relation between the numbers enforced here.
 */
package com.calmedor.app.models.redeem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message {

    /**
     * Each Integer field reads as null, not 0, when its key is missing, so arithmetic on it needs
     * a null check before unboxing.
     */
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
