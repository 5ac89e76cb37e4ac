/*
 * Multiplies and divides doubles through BigDecimal values built from each number's decimal text,
 * so results match decimal arithmetic and not binary rounding.
 */
package com.galremex.automobile.util;

import java.math.BigDecimal;

/**
 * double的精确运算，避免浮点误差（例如 3 * 1.1 得到 3.3 而不是 3.3000000000000003）
 */
public class DoubleOperationUtil {

    /**
     * 乘法
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // The product itself is exact; digits can be lost only when it is turned back into a
        // double.
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 除法，结果保留scale位小数（四舍五入）。A divisor of 0 gives 0, so a zero quantity never
     * throws.
     */
    public static double div(double v1, double v2, int scale) {
        // The scale is checked before the divisor, so a negative scale throws even when v2 is 0.
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        if (v2 == 0) {
            return 0;
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Rounds half up at the given scale: div(1, 8, 2) gives 0.13, and div(2, 3, 2) gives 0.67.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
