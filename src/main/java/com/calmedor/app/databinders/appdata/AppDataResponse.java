/*
 * Gson binding for a response carrying an "error" flag and an "appdata" array of Appdatum rows,
 * each mapped by its JSON key.
 */
package com.calmedor.app.databinders.appdata;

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
