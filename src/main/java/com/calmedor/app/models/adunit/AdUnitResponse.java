/*
 * Gson target for a reply whose JSON carries an "error" flag and an "adunits" array, mapped onto a
 * Boolean and a list of Adunit objects.
 */
package com.calmedor.app.models.adunit;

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
