package com.garvatec.shoppingguide.util.format;

import java.math.BigDecimal;
import java.util.Random;

/**
 * Number formatting for prices and counts, and the random numbers the screens pick with.
 */
public class PriceFormatter {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final Random RANDOM = new Random();

    /**
     * Drops the zeros that end the fraction: "19.90" gives "19.9", "20.00" gives "20". Text that
     * is not a number comes back unchanged, null as "".
     */
    public static String format(String value) {
        if (value == null) {
            return "";
        }
        try {
            return new BigDecimal(value.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public static double ceil(double value) {
        return Math.ceil(value);
    }

    public static int toInt(float value) {
        return (int) value;
    }

    /**
     * Two digits, for a countdown: 5 gives "05".
     */
    public static String formatTimeUnit(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * A random int from min (included) to max (excluded), e.g. a list index.
     */
    public static int randomIndex(int min, int max) {
        return min + RANDOM.nextInt(max - min);
    }

    /**
     * Letters and digits, length characters long.
     */
    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
