/*
 * Holds four ad unit strings: a banner, two interstitials and a native banner. Gson fills it from
 * one element of the "adunits" array, or code builds it through the constructor.
 */
package com.calmedor.app.databinders.adunit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Adunit {
    /**
     * Gson does not call this constructor because it takes arguments, so on parsing, any key
     * missing from the JSON leaves its field null.
     */
    public Adunit(String banner, String interstitial1, String interstitial2, String nativebanner)
    {
        this.banner=banner;
        this.interstitial1=interstitial1;
        this.interstitial2=interstitial2;
        this.nativebanner=nativebanner;
    }

    @SerializedName("banner")
    @Expose
    private String banner;
    @SerializedName("interstitial1")
    @Expose
    private String interstitial1;
    @SerializedName("interstitial2")
    @Expose
    private String interstitial2;
    /**
     * NativeBannerAdFragment reads this value through SharedPrefManager's stored Adunit and passes
     * it to NativeBannerAd as the placement ID, so a null here reaches the ad SDK unchanged.
     */
    @SerializedName("nativebanner")
    @Expose
    private String nativebanner;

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
