/*
 * Gson target for the taskdata array of per-task entries; it is null, not empty, when the reply
 * omits it.
 */
package com.calmedor.app.models.taskalldata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskAllDataResponse {

    @SerializedName("taskdata")
    @Expose
    private List<Taskdatum> taskdata = null;

    public List<Taskdatum> getTaskdata() {
        return taskdata;
    }
}
