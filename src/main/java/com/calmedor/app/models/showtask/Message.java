/*
 * Server count of completed tasks; the boxed Integer gives null, not zero, when the key is absent.
 */
package com.calmedor.app.models.showtask;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message {

    @SerializedName("TaskCompleted")
    @Expose
    private Integer taskCompleted;

    public Integer getTaskCompleted() {
        return taskCompleted;
    }
}
