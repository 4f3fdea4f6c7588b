/*
 * Maps a list position to a product category id.
 */
package com.briteza.server.web.utils;

public class ProductCategoryEnum {
//    新员工上岗体检
    public static final long pce_new_staff_exam = 2;
//    高端年体
    public static final long pce_year_exam = 3;
//    高端全面检查
    public static final long pce_advance_exam = 4;
//    口腔体检
    public static final long pce_dental_exam = 5;

    /**
     * Positions 1, 2 and 3 give categories 3, 4 and 5, that is, position plus two; position 0 and
     * any other value, whether negative or above 3, give 2.
     */
    public static long category(int position){

        long category = pce_new_staff_exam;

        switch (position){

            case 1:category = pce_year_exam;break;
            case 2:category = pce_advance_exam;break;
            case 3:category = pce_dental_exam;break;
            default:category = pce_new_staff_exam;break;
        }
        return category;
    }
}
