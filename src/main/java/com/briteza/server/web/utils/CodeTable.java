/*
 * Lists integer result codes, with login and account errors in the 200s and card activation errors
 * in the 300s, and getInfo turns a code into a fixed Chinese message for display.
 */
package com.briteza.server.web.utils;

public final class CodeTable {
    public static final int  SUCCESS                            = 0;
    public static final int  SERVER_INTERNAL_ERROR              = 1;
    /**
     * Has the same value as SERVER_INTERNAL_ERROR, so getInfo(PARAM_ERROR) returns the
     * internal-error text.
     */
    public static final int  PARAM_ERROR                        = 1;//参数错误

    public static final int  WRONG_PASSWORD                     = 201;
    public static final int  USER_ALREADY_EXISTS                = 202;
    public static final int  SMS_SEND_ERROR                     = 203;
    public static final int  USER_NOT_EXISTS                    = 204;
    public static final int  USER_ALREADY_DISABLE               = 205;

    //优惠券激活时的错误信息
    public static final int  EXPIRED                            = 300;//过期
    public static final int  CALL_LIMITED                       = 301;//次数超限
    public static final int  HAS_BEEN_BOUND                     = 302;//已被绑定
    public static final int  INVALID_CARD                       = 304;//无效的卡
    public static final int  HAVE_BEEN_USED                     = 305;//已被使用

    /**
     * Switches on the code and returns its fixed text; any code without a case, such as 303 or a
     * negative number, returns the empty string rather than null, so callers can concatenate the
     * result directly.
     */
    public static final String getInfo(int code){
        String info = "";

        // Case labels must be distinct constants; because PARAM_ERROR equals
        // SERVER_INTERNAL_ERROR, only one of the two can appear as a label here.
        switch (code) {

            case CodeTable.SUCCESS:                       //0
                info = "成功";
                break;

            case CodeTable.SERVER_INTERNAL_ERROR:         //1
                info = "服务器内部错误";
                break;
            case CodeTable.WRONG_PASSWORD:                //201
                info = "密码错误";
                break;
            case CodeTable.USER_ALREADY_EXISTS:           //202
                info = "用户已存在";
                break;
            case CodeTable.SMS_SEND_ERROR:                //203
                info = "短信发送失败";
                break;
            case CodeTable.USER_NOT_EXISTS:               //204
                info = "用户不存在";
                break;
            case CodeTable.USER_ALREADY_DISABLE:          //205
                info = "用户已禁用";
                break;
            case CodeTable.EXPIRED:                       //300
                info = "已过期";
                break;
            case CodeTable.CALL_LIMITED:                  //301
                info = "次数超限";
                break;
            case CodeTable.HAS_BEEN_BOUND:                //302
                info = "已被绑定";
                break;
            case CodeTable.INVALID_CARD:                  //304
                info = "无效的卡";
                break;
            case CodeTable.HAVE_BEEN_USED:                //305
                info = "已被使用";
                break;
        }
        return info;
    }
}
