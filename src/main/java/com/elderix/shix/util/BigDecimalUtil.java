package com.elderix.shix.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BigDecimalUtil {

    /**
     * v1 / v2 kept to scale decimals, rounded with a BigDecimal.ROUND_* mode: div(1, 3, 2,
     * BigDecimal.ROUND_DOWN) gives 0.33. A v2 of 0 throws ArithmeticException.
     */
    public static double div(int v1, int v2, int scale, int roundingMode) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.valueOf(roundingMode)).doubleValue();
    }
}
