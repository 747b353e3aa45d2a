/*
 * Pins PriceFormatter.format: fraction zeros at the end go, along with a point left bare, while
 * integer zeros stay ("12000"); text like "2万" passes unchanged and null gives "".
 */
package com.garvatec.shoppingguide.util;

import static org.junit.Assert.assertEquals;

import com.garvatec.shoppingguide.util.format.PriceFormatter;

import org.junit.Test;

public class PriceFormatterTest {

    @Test
    public void formatDropsOnlyTheZerosEndingTheFraction() {
        assertEquals("19.9", PriceFormatter.format("19.90"));
        assertEquals("20", PriceFormatter.format("20.00"));
        assertEquals("12000", PriceFormatter.format("12000"));
        assertEquals("0", PriceFormatter.format("0.00"));
        assertEquals("2万", PriceFormatter.format("2万"));
        assertEquals("", PriceFormatter.format(null));
    }
}
