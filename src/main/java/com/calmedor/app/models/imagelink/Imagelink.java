/*
 * Carries three image URL strings and an Integer sr for one entry of the imagelink array, each
 * bound to a lowercase JSON key. With no declared constructor, Gson uses the implicit no-argument
 * one.
 */
package com.calmedor.app.models.imagelink;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Imagelink {

    @SerializedName("imageurl1")
    @Expose
    private String imageurl1;
    @SerializedName("imageurl2")
    @Expose
    private String imageurl2;
    @SerializedName("imageurl3")
    @Expose
    private String imageurl3;
    /**
     * The key here is lowercase "sr", unlike Appdatum's "SR"; each annotation must match its own
     * reply exactly.
     */
    @SerializedName("sr")
    @Expose
    private Integer sr;

    public String getImageurl1() {
        return imageurl1;
    }

    public String getImageurl2() {
        return imageurl2;
    }

    public String getImageurl3() {
        return imageurl3;
    }

    public Integer getSr() {
        return sr;
    }

    public void setImageurl1(String imageurl1) {
        this.imageurl1 = imageurl1;
    }

    public void setImageurl2(String imageurl2) {
        this.imageurl2 = imageurl2;
    }

    public void setImageurl3(String imageurl3) {
        this.imageurl3 = imageurl3;
    }

    public void setSr(Integer sr) {
        this.sr = sr;
    }
}
