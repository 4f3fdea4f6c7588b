/*
 * Gathers every endpoint address and client-side limit in static constants; each endpoint is the
 * host plus a fixed path, joined once when the class is first loaded.
 */
package com.briteza.server.web.utils;

public class WebServer {

    public static final String suffix = ".do";

    /** 服务器地址: the system property briteza.server, by default the production host */
    private static final String host = System.getProperty("briteza.server", "https://app.health-service.example");

    /**
     * The property is read only during class initialisation, so it must be set before any
     * WebServer field is first touched; changing it afterwards does not move these URLs.
     */
    public static final String update = host + "/download/version.json";
    public static final String dic = host + "/mobile/dic.do";
    public static final String phscReport = host + "/public/phscReportQuery.do";
    public static final String phscXLReport = host + "/wx/health.do";
    /**
     * login, user and logon resolve to the same path, so they differ only in name.
     */
    public static final String login = host + "/mobile/user.do";
    public static final String region = host + "/mobile/region.do";
    public static final String user = host + "/mobile/user.do";
    public static final String logon = host + "/mobile/user.do";
    public static final String order= host + "/mobile/order.do";
    public static final String sales = host + "/mobile/trade.do";
    public static final String center = host + "/mobile/center.do";
    public static final String server = host;
    public static final String settings = host + "/mobile/settings.do";
    public static final String tel = "4000000000";              //客服热线
    public static final String phsc = host + "/mobile/phsc.do";
    public static final String sms = host + "/mobile/sms.do";
    public static final String assets = host + "/mobile/assets.do";
    public static final String product = host + "/mobile/product.do";
      public static final String card = host + "/mobile/card.do";
    /**理赔查询（旧）*/
    public static final String insure = host + "/mobile/insure.do";

    public static final String insureV2 = host + "/mobile/insureV2.do";

    public static final int min_length_pe_card = 10;

    /**
     * These counts and intervals are plain ints; sms_time_interval is in seconds, so a millisecond
     * timer needs 60 * 1000 = 60000.
     */
    public static final int sms_send_times = 3;//连续发送短信的次数

    public static final int sms_time_interval = 60;//短信发送时间间隔 单位:秒

    public static final int login_limit = 3;//密码最多输错3次

    public static final int min_length_answer = 2;//密保问题答案最小长度

    public static final int min_length_password = 6;//密码最小长度
}
