package com.dtk.lib_base.utinity;

import java.math.BigDecimal;

/**
 * Prices as the backend sends them: strings.
 */
public class PriceUtil {

    /** The price as a number; 0 when it is missing or not a number. */
    public static double parseDouble(String price) {
        try {
            return Double.parseDouble(price);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    /** The price for display, without trailing zeros: "29.90" shows as "29.9", "10.00" as "10". */
    public static String formatPrice(String price) {
        return BigDecimal.valueOf(parseDouble(price)).stripTrailingZeros().toPlainString();
    }
}
