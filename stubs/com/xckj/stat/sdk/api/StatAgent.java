/*
 * Stand-in for the usage statistics SDK (not served by any registry; the statistics service is
 * not rebuilt). It sends nothing: page starts, page ends and events are only kept in memory as
 * a short log of the most recent entries.
 */
package com.xckj.stat.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class StatAgent {

    private static final int MAX_ENTRIES = 200;
    private static final List<String> log = new ArrayList<>();

    private StatAgent() {
    }

    public static void init() {
        record("init");
    }

    public static void end() {
        record("end");
    }

    public static void onPageStart(String page) {
        record("page_start " + page);
    }

    public static void onPageEnd() {
        record("page_end");
    }

    public static void onEvent(Context context, String eventId, String label) {
        record("event " + eventId + " " + label);
    }

    public static void onContentClick(Context context, String contentId, String contentName) {
        record("content_click " + contentId + " " + contentName);
    }

    private static synchronized void record(String entry) {
        if (log.size() >= MAX_ENTRIES) {
            log.remove(0);
        }
        log.add(entry);
    }
}
