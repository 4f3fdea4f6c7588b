/*
 * Stand-in for the Alipay SDK's PayTask (billing), which can't be had here. It never takes money:
 * every payment answers unpaid (resultStatus 4000, the SDK's "order payment failed").
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static String resultStatus = "4000";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={" + resultStatus + "};memo={};result={}";
    }

    public boolean checkAccountIfExist() {
        return false;
    }

    public String getVersion() {
        return "stand-in";
    }
}
