/*
 * Gson target for a reply with an "error" flag and an "imagelink" array, mapped onto a Boolean and
 * a list of Imagelink entries.
 */
package com.calmedor.app.models.imagelink;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageLinkResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("imagelink")
    @Expose
    private List<Imagelink> imagelink = null;

    public Boolean getError() {
        return error;
    }

    public List<Imagelink> getImagelink() {
        return imagelink;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public void setImagelink(List<Imagelink> imagelink) {
        this.imagelink = imagelink;
    }
}
