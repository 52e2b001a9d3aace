/*
 * Gson binding for a response with an "error" flag and a "notificationlist" array, each element
 * parsed into a Notificationlist.
 */
package com.calmedor.app.databinders.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("notificationlist")
    @Expose
    private List<Notificationlist> notificationlist = null;

    public Boolean getError() {
        return error;
    }

    public List<Notificationlist> getNotificationlist() {
        return notificationlist;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public void setNotificationlist(List<Notificationlist> notificationlist) {
        this.notificationlist = notificationlist;
    }

}
