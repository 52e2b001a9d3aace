/*
 * Holds four ad unit strings (banner, two interstitials and a native banner), either filled from
 * JSON through the keys in @SerializedName or built directly through the constructor. Getters and
 * setters give plain read and write access with no validation.
 */
package com.calmedor.app.models.adunit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Adunit {

    /**
     * Each key must match the JSON exactly, including case; a key missing from the reply leaves
     * its field null.
     */
    @SerializedName("banner")
    @Expose
    private String banner;
    @SerializedName("interstitial1")
    @Expose
    private String interstitial1;
    @SerializedName("interstitial2")
    @Expose
    private String interstitial2;
    @SerializedName("nativebanner")
    @Expose
    private String nativebanner;

    /**
     * Because this is the only constructor, Gson has no no-argument one to call and allocates
     * instances without running any constructor, so fields absent from the JSON stay null rather
     * than taking defaults.
     */
    public Adunit(String banner, String interstitial1, String interstitial2, String nativebanner) {
        this.banner = banner;
        this.interstitial1 = interstitial1;
        this.interstitial2 = interstitial2;
        this.nativebanner = nativebanner;
    }

    public String getBanner() {
        return banner;
    }

    public String getInterstitial1() {
        return interstitial1;
    }

    public String getInterstitial2() {
        return interstitial2;
    }

    public String getNativebanner() {
        return nativebanner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setInterstitial1(String interstitial1) {
        this.interstitial1 = interstitial1;
    }

    public void setInterstitial2(String interstitial2) {
        this.interstitial2 = interstitial2;
    }

    public void setNativebanner(String nativebanner) {
        this.nativebanner = nativebanner;
    }
}
