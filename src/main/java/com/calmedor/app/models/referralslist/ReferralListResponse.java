/*
 * Wraps the referral rows under the message key; the list stays null when the reply lacks it.
 */
package com.calmedor.app.models.referralslist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReferralListResponse {

    @SerializedName("message")
    @Expose
    private List<Message> message = null;

    public List<Message> getMessage() {
        return message;
    }
}
