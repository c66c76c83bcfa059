/*
 * Formats a count for display, returning the given fallback text for non-positive values and
 * abbreviating larger numbers with one decimal place and a "K" or "W" suffix.
 */
package net.duohuo.magappx.video.util;

import java.text.DecimalFormat;

public class NumberUtil {

    /**
     * 通用数量显示
     */
    public static String numberHandle(float number, String defaultShow){
        String result = defaultShow;
        // Zero and negative counts show defaultShow unchanged, for example numberHandle(0, "赞")
        // returns "赞".
        if(number <= 0){
            return result;
        }
        // Below 1000 the value is rounded to a whole number, so 999.6 prints as "1000".
        if(number < 1000){
            DecimalFormat df = new DecimalFormat("0");
            result = df.format(number) + "";
        }else if(number < 10000){
            DecimalFormat df = new DecimalFormat("0.0");
            result = df.format(number / 1000) + "K";
        }else{
            DecimalFormat df = new DecimalFormat("0.0");
            result = df.format(number / 10000) + "W";
        }
        return result;
    }
}
