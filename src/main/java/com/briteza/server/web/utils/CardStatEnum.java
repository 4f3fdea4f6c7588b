/*
 * Defines the booking-card status codes 0 to 6 and derives from a code whether the cancel and
 * modify actions apply and which color marks it. The two permission checks use the same rule;
 * parserColor gives a parsed ARGB value, while getStatusColor gives a color resource id.
 */
package com.briteza.server.web.utils;

import android.graphics.Color;

import com.briteza.app.R;

public class CardStatEnum {

    public static final int wait_use                =   0;      //待激活

    public static final int booking_review          =   1;      //预定待确认

    public static final int booking_success         =   2;      //预定成功

    public static final int booking_failed_no_suggest = 3;      //预定失败，不建议预定

    public static final int booking_failed_modify_place = 4;      //预定失败，建议换院区

    public static final int booking_failed_modify_time  = 5;      //预定失败，建议换时间

    public static final int phy_exam_complete       =   6;      //体检完成

    //待激活、待确认、体检完成时不可以取消预定（即不显示取消按钮）
    public static boolean canCancel(int status){

        // Excluding 0, 1 and 6 lets codes 2 to 5 pass, and also any code outside 0 to 6; for
        // example, 7 returns true.
        return ( status != CardStatEnum.wait_use )&&
                ( CardStatEnum.booking_review != status)&&
                ( CardStatEnum.phy_exam_complete != status);

    }

    //待激活、待确认、体检完成时不可以修改预定（即不显示修改按钮）
    public static boolean canModify(int status){

        // Uses the same exclusion list as canCancel, so the two always agree for any status.
        return ( status != CardStatEnum.wait_use )&&
                ( CardStatEnum.booking_review != status)&&
                ( CardStatEnum.phy_exam_complete != status);

    }

    //不同类型的状态码采用不同颜色显示，已废弃
    @Deprecated
    public static int parserColor(int status){

        // phy_exam_complete has no case below, so status 6 and unknown codes keep this gray.
        int color = Color.parseColor("#7f7f7f");                                                     //默认灰色

        switch (status){

            case CardStatEnum.wait_use:
                color = Color.parseColor("#fc6621"); //橙色
                break;

            case CardStatEnum.booking_review:
                color = Color.parseColor("#7f7f7f"); //灰色
                break;

            case CardStatEnum.booking_success:
                color = Color.parseColor("#1baf54"); //绿色
                break;

            case CardStatEnum.booking_failed_no_suggest:
            case CardStatEnum.booking_failed_modify_place:
            case CardStatEnum.booking_failed_modify_time:
                color = Color.parseColor("#fc0f1d"); //红色
                break;
        }

        return color;
    }

    /**
     * Returns an R.color resource id, not a color value, so callers must resolve it through
     * Resources before painting.
     */
    public static int getStatusColor(int status){

        // Starting from card_fail means phy_exam_complete and any unknown code show the failure
        // color, unlike the gray that parserColor gives them.
        int color = R.color.card_fail;

        switch (status){

            case CardStatEnum.wait_use:
                color = R.color.card_inactive;                                                           //"#fc6621"
                break;

            case CardStatEnum.booking_review:
                color = R.color.card_aprv;                                                               //"#7f7f7f"
                break;

            case CardStatEnum.booking_success:
                color = R.color.card_success;                                                            //"#1baf54"
                break;

            case CardStatEnum.booking_failed_no_suggest://不建议预定
            case CardStatEnum.booking_failed_modify_place://建议改约院区
            case CardStatEnum.booking_failed_modify_time://建议改约时间
                color = R.color.card_fail;                                                              //"#fc0f1d"
                break;
            default:
                break;
        }

        return color;
    }
}
