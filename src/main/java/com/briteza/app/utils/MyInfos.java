/*
 * Caches the logged-in user's profile and order counters in one shared object; setup fills it from
 * a LoginBean, isLogin checks only the mobile field, and exitLogin clears only that field.
 */
package com.briteza.app.utils;

import com.briteza.server.web.utils.bean.LoginBean;

/**
 * 个人信息单例
 */
public class MyInfos{
    private static MyInfos _instance = null;

    public String mobile               = "未登录";
    public int    msg                  = 0;
    public String assets               = "0.0";
    public int    orders_total         = 0;
    public int    orders_num           = 0;
    public int    phy_exam_total       = 0;
    public int    phy_exam_num         = 0;
    public int    health_ins_total     = 0;
    public int    health_ins_num       = 0;

    protected MyInfos(){}

    public static MyInfos instance(){
        if (_instance == null){
            _instance = new MyInfos();
        }
        return _instance;
    }

    /**
     * instance() is never null here; the test passes only for an 11-character mobile, so the
     * default "未登录" (3 characters) and the null left by exitLogin both count as logged out.
     */
    public static boolean isLogin(){
        return (null!= instance() &&
                null!= instance().mobile &&
                instance().mobile.length() == "10000000000".length());
    }

    public static void exitLogin(){
        if (_instance != null){
            _instance.mobile = null;
        }
    }

    /**
     * The counters keep their old or default values unless the bean has my_orders; when it does,
     * the phy-exam and health-insurance sub-beans are read without a null check.
     */
    public void setup(LoginBean login){
        mobile               = login.getId();
        // 登录返回的统计信息; the bean HomeActivity builds from login.json carries only the id
        if (login.getMy_orders() != null) {
            msg              = login.getMy_msg();
            assets           = login.getMy_assets();
            orders_total     = login.getMy_orders().getTotal();
            orders_num       = login.getMy_orders().getNum();
            phy_exam_total   = login.getMy_phy_exam().getTotal();
            phy_exam_num     = login.getMy_phy_exam().getNum();
            health_ins_total = login.getMy_health_ins().getTotal();
            health_ins_num   = login.getMy_health_ins().getNum();
        }
    }
}
