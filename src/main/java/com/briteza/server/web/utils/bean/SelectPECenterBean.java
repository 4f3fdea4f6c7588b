/*
 * Combines a chosen product (prod_id, prod_name), one PersonEntity with identity fields and a list
 * of CentersEntity locations, each with an id, name text, address and phone, together with id,
 * status and info values. Each nested type is an independent holder; nothing links the person to a
 * center beyond sitting in the same bean. Setters store arguments unchanged and getters return
 * them, with no validation.
 */
package com.briteza.server.web.utils.bean;

import java.util.List;

public class SelectPECenterBean {

    private String id;
    /**
     * Null until setPerson runs; getPerson returns this same object rather than a copy.
     */
    private PersonEntity person;
    private int status;
    private long prod_id;
    /**
     * Null until setCenters runs; order is whatever the list held when set, as nothing here sorts
     * it.
     */
    private List<CentersEntity> centers;
    private String prod_name;
    private String info;

    public void setId(String id) {
        this.id = id;
    }

    public void setPerson(PersonEntity person) {
        this.person = person;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setProd_id(long prod_id) {
        this.prod_id = prod_id;
    }

    public void setCenters(List<CentersEntity> centers) {
        this.centers = centers;
    }

    public void setProd_name(String prod_name) {
        this.prod_name = prod_name;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getId() {
        return id;
    }

    public PersonEntity getPerson() {
        return person;
    }

    public int getStatus() {
        return status;
    }

    public long getProd_id() {
        return prod_id;
    }

    public List<CentersEntity> getCenters() {
        return centers;
    }

    public String getProd_name() {
        return prod_name;
    }

    public String getInfo() {
        return info;
    }

    public static class PersonEntity {

        private String phy_usr;
        /**
         * cert_type, male and marry are ints stored as given; no range is enforced, so any value,
         * including 0 when unset, passes through.
         */
        private int cert_type;
        /**
         * Kept as a String, so leading zeros or letters in the number survive unchanged.
         */
        private String cert_no;
        private int male;
        private int marry;

        public void setPhy_usr(String phy_usr) {
            this.phy_usr = phy_usr;
        }

        public void setCert_type(int cert_type) {
            this.cert_type = cert_type;
        }

        public void setCert_no(String cert_no) {
            this.cert_no = cert_no;
        }

        public void setMale(int male) {
            this.male = male;
        }

        public void setMarry(int marry) {
            this.marry = marry;
        }

        public String getPhy_usr() {
            return phy_usr;
        }

        public int getCert_type() {
            return cert_type;
        }

        public String getCert_no() {
            return cert_no;
        }

        public int getMale() {
            return male;
        }

        public int getMarry() {
            return marry;
        }
    }

    public static class CentersEntity {

        private String center_addr;
        private String center_text;
        /**
         * The only numeric field of a center; 0 when unset, which cannot be told from a real id of
         * 0.
         */
        private long center_id;
        private String center_tel;

        public void setCenter_addr(String center_addr) {
            this.center_addr = center_addr;
        }

        public void setCenter_text(String center_text) {
            this.center_text = center_text;
        }

        public void setCenter_id(long center_id) {
            this.center_id = center_id;
        }

        public void setCenter_tel(String center_tel) {
            this.center_tel = center_tel;
        }

        public String getCenter_addr() {
            return center_addr;
        }

        public String getCenter_text() {
            return center_text;
        }

        public long getCenter_id() {
            return center_id;
        }

        public String getCenter_tel() {
            return center_tel;
        }
    }
}
