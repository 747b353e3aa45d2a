/*
 * Pins TimeUtil's helpers, which all count in seconds: the interval check for showing an ad again,
 * timestamp parsing and sort-time parsing.
 */
package com.garvatec.shoppingguide.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garvatec.shoppingguide.util.time.TimeUtil;

import org.junit.Test;

public class TimeUtilTest {

    @Test
    public void adShowsAgainOnlyAfterTheIntervalInSeconds() {
        long now = 1700000000L;
        assertTrue(TimeUtil.isIntervalExceeded(0, now, TimeUtil.fromHours(24)));
        // Exactly 86400 seconds counts as exceeded and 86399 does not, so the check includes the
        // boundary of fromHours(24).
        assertTrue(TimeUtil.isIntervalExceeded(now - 86400, now, TimeUtil.fromHours(24)));
        assertFalse(TimeUtil.isIntervalExceeded(now - 86399, now, TimeUtil.fromHours(24)));
    }

    @Test
    public void startTimeParsesToSeconds() {
        assertEquals(90, TimeUtil.toTimestamp("2024-01-01 10:01:30") - TimeUtil.toTimestamp("2024-01-01 10:00:00"));
        // A time without a date parses to 0.
        assertEquals(0, TimeUtil.toTimestamp("10:00"));
        assertEquals(3600, TimeUtil.parseSortTime("3600"));
    }
}
