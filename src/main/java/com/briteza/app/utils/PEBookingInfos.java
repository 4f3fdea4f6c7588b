/*
 * Holds the physical-exam booking form as a shared cache: screens fill it field by field through
 * the setters and read it back through the getters, and retain can swap in a whole different
 * object. Unset numeric fields read as 0 and unset object fields as null.
 */
package com.briteza.app.utils;

import com.briteza.server.web.utils.bean.PECentersBean;

//体检预定缓存信息
public class PEBookingInfos {
    /**
     * No constructor is declared, so the implicit public one lets callers build a separate object
     * and then install it with retain.
     */
    private static PEBookingInfos _instance = null;

    public static PEBookingInfos instance(){
        if (_instance == null){
            _instance = new PEBookingInfos();
        }
        return _instance;
    }

    /**
     * Although it is an instance method, it replaces the static singleton for every caller: later
     * instance() calls return cache, and passing null makes the next call create an empty one.
     */
    public void retain(PEBookingInfos cache){
        _instance = cache;
    }

    private int appt_option;
    public void setAppt_option(int appt_option) {
        this.appt_option = appt_option;
    }

    private String birthday;
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    private String city_name;
    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    private String phy_date;
    public void setPhy_date(String date) {this.phy_date = date;}

    private long prod_id;
    public void setProd_id(long id) {this.prod_id = id;}

    private int cert_type;
    public void setCert_type(int type) {this.cert_type = type;}

    private String cert_no;
    public void setCert_no(String no) {this.cert_no = no;}

    private int male;
    public void setMale(int male) {this.male = male;}

    private String card_no;
    public void setCard_no(String no) {this.card_no = no;}

    private long city_id;
    public void setCity_id(long id) {this.city_id = id;}

    private PECentersBean.CentersEntity center;
    public void setCenter(PECentersBean.CentersEntity center) {this.center = center;}

    private String phy_name;
    public void setPhy_name(String name) {this.phy_name = name;}

    private int marry;
    public void setMarry(int marry) {this.marry = marry;}

    private String prod_name;
    public void setProd_name(String name) {this.prod_name = name;}

    private String mobile;
    public void setMobile(String mobile) {this.mobile = mobile;}

    /**
     * The getters return the stored fields unchanged, so a string that was never set comes back
     * null rather than empty.
     */
    public int getAppt_option() {return appt_option;}
    public String getBirthday() {return birthday;}
    public String getCity_name() {return city_name;}
    public String getPhy_date() {return phy_date;}
    public long getProd_id() {return prod_id;}
    public int getCert_type() {return cert_type;}
    public String getCert_no() {return cert_no;}
    public int getMale() {return male;}
    public String getCard_no() {return card_no;}
    public long getCity_id() {return city_id;}
    public PECentersBean.CentersEntity getCenter() {return center;}
    public String getPhy_name() {return phy_name;}
    public int getMarry() {return marry;}
    public String getProd_name() {return prod_name;}
    public String getMobile() {return mobile;}
}
