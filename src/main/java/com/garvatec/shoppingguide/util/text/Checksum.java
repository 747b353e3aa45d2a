package com.garvatec.shoppingguide.util.text;

import java.nio.charset.StandardCharsets;

/**
 * Check value of a request's data string.
 */
public class Checksum {

    /**
     * Sum of the UTF-8 bytes of the text, each taken as 0..255.
     */
    public static int compute(String text) {
        int sum = 0;
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            sum += b & 0xff;
        }
        return sum & Integer.MAX_VALUE;
    }
}
