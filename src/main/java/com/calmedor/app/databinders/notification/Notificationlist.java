/*
 * One notification row from the "notificationlist" array, with an integer id and four strings for
 * date, time, title and description. The getters and setters pass them through unchanged.
 */
package com.calmedor.app.databinders.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notificationlist {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("ndate")
    @Expose
    private String ndate;
    @SerializedName("ndescription")
    @Expose
    private String ndescription;
    @SerializedName("ntime")
    @Expose
    private String ntime;
    @SerializedName("ntitle")
    @Expose
    private String ntitle;

    public Integer getId() {
        return id;
    }

    public String getNdate() {
        return ndate;
    }

    public String getNdescription() {
        return ndescription;
    }

    public String getNtime() {
        return ntime;
    }

    public String getNtitle() {
        return ntitle;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setNdate(String ndate) {
        this.ndate = ndate;
    }

    public void setNdescription(String ndescription) {
        this.ndescription = ndescription;
    }

    public void setNtime(String ntime) {
        this.ntime = ntime;
    }

    public void setNtitle(String ntitle) {
        this.ntitle = ntitle;
    }

}
