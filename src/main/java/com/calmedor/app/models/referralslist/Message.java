/*
 * One referral row: the joined user's name and registration date, both kept as the raw strings the
 * server sent.
 */
package com.calmedor.app.models.referralslist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message {

    @SerializedName("Username")
    @Expose
    private String username;
    @SerializedName("DateOfReg")
    @Expose
    private String dateOfReg;

    public String getUsername() {
        return username;
    }

    public String getDateOfReg() {
        return dateOfReg;
    }
}
