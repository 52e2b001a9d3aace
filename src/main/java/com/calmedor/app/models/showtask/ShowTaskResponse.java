/*
 * Wrapper whose message key holds the completed-tasks object, null when the key is missing.
 */
package com.calmedor.app.models.showtask;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShowTaskResponse {

    @SerializedName("message")
    @Expose
    private Message message;

    public Message getMessage() {
        return message;
    }
}
