/*
 * Holds id, status and info values plus one ApptEntity, whose content comes entirely from
 * PEBookingInfos; setters store values as given and getters return them unchanged.
 */
package com.briteza.server.web.utils.bean;

import com.briteza.app.utils.PEBookingInfos;

public class PEInfosBean {

    private String id;
    private int status;
    /**
     * Null until setAppt is called; because ApptEntity adds no members, any change to
     * PEBookingInfos changes what this object carries.
     */
    private ApptEntity appt;
    private String info;

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAppt(ApptEntity appt) {
        this.appt = appt;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public ApptEntity getAppt() {
        return appt;
    }

    public String getInfo() {
        return info;
    }

    // All appointment fields are inherited from PEBookingInfos.
    public static class ApptEntity extends PEBookingInfos {
    }
}
