/*
 * Gson binding for a response whose "error" flag and "adunits" array land in the two fields below,
 * matched by their @SerializedName keys.
 */
package com.calmedor.app.databinders.adunit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdUnitResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("adunits")
    @Expose
    private List<Adunit> adunits = null;

    public List<Adunit> getAdunits() {
        return adunits;
    }

    public Boolean getError() {
        return error;
    }



    public void setAdunits(List<Adunit> adunits) {
        this.adunits = adunits;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

}
