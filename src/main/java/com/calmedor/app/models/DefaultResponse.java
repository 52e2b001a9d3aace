/*
 * Gson target for replies with a message and a user; SplashActivity reads the user on status 201,
 * and absent keys leave fields null.
 */
package com.calmedor.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DefaultResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("user")
    @Expose
    private User user;

    public String getMessage() {
        return message;
    }

    public User getUser() {
        return user;
    }
}
