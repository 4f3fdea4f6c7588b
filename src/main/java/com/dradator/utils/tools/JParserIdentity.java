/*
 * Reads sex and birth date out of an 18-character identity number, checking only its length. Any
 * other length falls back to 0 and "2000-01-01".
 */
package com.dradator.utils.tools;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 根据身份证号码返回相关信息
 */
public class JParserIdentity {
    static boolean valid(String identity) {
        return identity.length() == 18;
    }

    public static int male(String identity) {
        if (valid(identity)) {
            // The 17th character (index 16) decides the result: odd gives 1 and even gives 0, so
            // '3' gives 1 and '4' gives 0.
            if (Integer.valueOf(identity.substring(16, 17)) % 2 != 0) {
                return 1;
            }
        }
        return 0;
    }

    public static String birthday(String identity) {
        String birthday = "2000-01-01";
        if (valid(identity)) {
            try {
                Locale locale = Locale.getDefault();
                SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd", locale);
                // Characters 6 to 13 hold yyyyMMdd, so "19900215" is reformatted to "1990-02-15".
                // If parsing fails, the default date is kept.
                Date date = fmt.parse(identity.substring(6, 14));
                fmt = new SimpleDateFormat("yyyy-MM-dd", locale);
                birthday = fmt.format(date);
            } catch (ParseException e) {
                Log.e("FIL_MESSAGE", "parse date err: " + e.getMessage());
            } catch (IllegalArgumentException e) {
                Log.e("FIL_MESSAGE", "select date err: " + e.getMessage());
            }
        }
        return birthday;
    }
}
