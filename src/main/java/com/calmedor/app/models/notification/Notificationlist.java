/*
 * One notification from the notificationlist array: an Integer id plus title, description, date
 * and time held as plain strings, each bound to its JSON key by @SerializedName.
 */
package com.calmedor.app.models.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notificationlist {

    /**
     * Integer, so a missing id reads as null rather than 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Date and time arrive as separate strings and are stored unparsed, so any formatting,
     * combining or sorting by time has to happen in the caller.
     */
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
