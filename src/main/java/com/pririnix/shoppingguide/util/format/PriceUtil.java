/*
 * Makes a new formatter on each call with US symbols, so the decimal point is always a dot: 10.0
 * gives "10" and 9.90 gives "9.9".
 */
package com.pririnix.shoppingguide.util.format;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 价格格式化：最多两位小数，去掉末尾的 0
 */
public class PriceUtil {
    public static String format(double price) {
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(price);
    }
}
