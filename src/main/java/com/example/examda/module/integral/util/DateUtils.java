package com.example.examda.module.integral.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具类
 */

public class DateUtils {

    /**
     * @param time yyyy-MM-dd HH:mm:ss
     * @return yyyy-MM-dd, or an empty string if the time cannot be parsed
     */
    @SuppressLint("SimpleDateFormat")
    public static String toDateOnly(String time){
        // The result stays empty when parsing throws. For example, "2020-01-02 03:04:05" becomes
        // "2020-01-02".
        String result = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = format.parse(time);
            result = new SimpleDateFormat("yyyy-MM-dd").format(date);
        } catch (ParseException e) {
        }
        return result;
    }
}
