/*
 * Gson target for a reply with an "error" flag and an "appdata" array, mapped onto a Boolean and a
 * list of Appdatum entries.
 */
package com.calmedor.app.models.appdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppDataResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("appdata")
    @Expose
    private List<Appdatum> appdata = null;

    public List<Appdatum> getAppdata() {
        return appdata;
    }

    public Boolean getError() {
        return error;
    }

    public void setAppdata(List<Appdatum> appdata) {
        this.appdata = appdata;
    }

    public void setError(Boolean error) {
        this.error = error;
    }
}
