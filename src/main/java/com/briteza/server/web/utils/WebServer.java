package com.briteza.server.web.utils;

public class WebServer {

    public static final String suffix = ".do";

    public static final String update = "http://app.health-service.example/download/version.json";
    public static final String dic = "http://app.health-service.example" + "/mobile/dic.do";
    public static final String phscReport = "http://app.health-service.example" + "/public/phscReportQuery.do";
    public static final String phscXLReport = "http://app.health-service.example" + "/wx/health.do";
    public static final String login = "http://app.health-service.example" + "/mobile/user.do";
    public static final String region = "http://app.health-service.example" + "/mobile/region.do";
    public static final String user = "http://app.health-service.example" + "/mobile/user.do";
    public static final String logon = "http://app.health-service.example" + "/mobile/user.do";
    public static final String order= "http://app.health-service.example" + "/mobile/order.do";
    public static final String sales = "http://app.health-service.example" + "/mobile/trade.do";
    public static final String center = "http://app.health-service.example" + "/mobile/center.do";
    public static final String server = "http://app.health-service.example";
    public static final String settings = "http://app.health-service.example" + "/mobile/settings.do";
    public static final String tel = "4000000000";              //客服热线
    public static final String phsc = "http://app.health-service.example" + "/mobile/phsc.do";
    public static final String sms = "http://app.health-service.example" + "/mobile/sms.do";
    public static final String assets = "http://app.health-service.example" + "/mobile/assets.do";
    public static final String product = "http://app.health-service.example" + "/mobile/product.do";
      public static final String card = "http://app.health-service.example" + "/mobile/card.do";
    /**理赔查询（旧）*/
    public static final String insure = "http://app.health-service.example" + "/mobile/insure.do";

    public static final String insureV2 = "http://app.health-service.example" + "/mobile/insureV2.do";

    public static final int min_length_pe_card = 10;

    public static final int sms_send_times = 3;//连续发送短信的次数

    public static final int sms_time_interval = 60;//短信发送时间间隔 单位:秒

    public static final int login_limit = 3;//密码最多输错3次

    public static final int min_length_answer = 2;//密保问题答案最小长度

    public static final int min_length_password = 6;//密码最小长度
}
