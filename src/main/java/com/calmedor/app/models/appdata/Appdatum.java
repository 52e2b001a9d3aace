/*
 * One app entry parsed from JSON: image URL, name, package name and link as strings, plus three
 * Integer values for install points, SR and users installed. The JSON keys are capitalised while
 * the fields are not, so @SerializedName carries the mapping. Renaming a field keeps parsing
 * working, but editing an annotation's key breaks it.
 */
package com.calmedor.app.models.appdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Appdatum {

    @SerializedName("AppImageUrl")
    @Expose
    private String appImageUrl;
    @SerializedName("AppName")
    @Expose
    private String appName;
    @SerializedName("AppPackageName")
    @Expose
    private String appPackageName;
    @SerializedName("AppUrl")
    @Expose
    private String appUrl;
    /**
     * Integer rather than int, so an absent or JSON null value reads as null instead of 0;
     * unboxing it without a check throws NullPointerException.
     */
    @SerializedName("InstallPoints")
    @Expose
    private Integer installPoints;
    @SerializedName("SR")
    @Expose
    private Integer sR;
    @SerializedName("UsersInstalled")
    @Expose
    private Integer usersInstalled;

    public String getAppImageUrl() {
        return appImageUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public Integer getInstallPoints() {
        return installPoints;
    }

    public Integer getSR() {
        return sR;
    }

    public Integer getUsersInstalled() {
        return usersInstalled;
    }

    public void setAppImageUrl(String appImageUrl) {
        this.appImageUrl = appImageUrl;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setInstallPoints(Integer installPoints) {
        this.installPoints = installPoints;
    }

    public void setSR(Integer sR) {
        this.sR = sR;
    }

    public void setUsersInstalled(Integer usersInstalled) {
        this.usersInstalled = usersInstalled;
    }
}
