/*
 * One task entry with its impression count; the boxed Integer is null when absent.
 */
package com.calmedor.app.models.taskalldata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Taskdatum {

    @SerializedName("Impression")
    @Expose
    private Integer impression;

    public Integer getImpression() {
        return impression;
    }
}
