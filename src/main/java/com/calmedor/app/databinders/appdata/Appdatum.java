/*
 * One row of the "appdata" array. Gson copies it field by field from capitalised JSON keys into
 * camel-case fields, and the getters and setters read and replace those values with no checks or
 * conversion.
 */
package com.calmedor.app.databinders.appdata;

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
