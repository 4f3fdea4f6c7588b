/*
 * Carries the exam centers for one city and product: city_id and city_name, prod_id and prod_name,
 * and a centers list of CentersEntity rows. Field names match the sample keys below. The accessors
 * are declared in a different order from the fields, and each setter still writes only its own
 * field.
 */
package com.briteza.server.web.utils.bean;

import java.util.List;

public class PECentersBean {

    /**
     * id : 20160424-N00000f5
     * info : 按城市查体检中心
     * status : 0
     * city_id : 2
     * city_name : 上海市
     * prod_id : 2
     * prod_name : 女性B类
     * centers : [{"center_id":1,"center_text":"华山医院"}]
     */

    private String id;
    private String info;
    private int status;
    /**
     * The ids are long even though the sample sends small integers.
     */
    private long city_id;
    private String city_name;
    private long prod_id;
    private String prod_name;
    /**
     * Null until setCenters runs. The getter returns the stored list itself, not a copy.
     */
    private List<CentersEntity> centers;

    public void setCity_id(long city_id) {
        this.city_id = city_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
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

    public long getCity_id() {
        return city_id;
    }

    public String getId() {
        return id;
    }

    public String getCity_name() {
        return city_name;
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

    /**
     * One center in the list. The sample row has only center_id and center_text, so center_tel and
     * center_addr stay null until their setters are called.
     */
    public static class CentersEntity {
        /**
         * center_id : 1
         * center_text : 华山医院
         */

        private long center_id;
        private String center_text;
        private String center_tel;
        private String center_addr;

        public void setCenter_id(long center_id) {
            this.center_id = center_id;
        }

        public void setCenter_text(String center_text) {
            this.center_text = center_text;
        }

        public void setCenter_tel(String center_tel) {
            this.center_tel = center_tel;
        }

        public void setCenter_addr(String center_addr) {
            this.center_addr = center_addr;
        }

        public long getCenter_id() {
            return center_id;
        }

        public String getCenter_text() {
            return center_text;
        }

        public String getCenter_tel() {
            return center_tel;
        }

        public String getCenter_addr() {
            return center_addr;
        }
    }
}
