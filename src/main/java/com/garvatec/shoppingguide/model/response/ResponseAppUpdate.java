/*
 * Wraps the update answer: status plus an AppUpdate carrying the newest version's code, name,
 * download url and notes.
 */
package com.garvatec.shoppingguide.model.response;

/**
 * The newest version of the app.
 */
public class ResponseAppUpdate {

    private int status;
    private AppUpdate data;

    public static class AppUpdate {

        /**
         * An int, so it can be compared numerically with the installed version code, unlike the
         * text version_name.
         */
        private int version_code;
        private String version_name;
        private String url;
        private String content;
        /**
         * force and need_update are int flags read as given; both stay 0 when their key is absent.
         */
        private int force;
        private int need_update;

        public int getVersion_code() {
            return version_code;
        }

        public String getVersion_name() {
            return version_name;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        public int getForce() {
            return force;
        }

        public int getNeed_update() {
            return need_update;
        }
    }

    public int getStatus() {
        return status;
    }

    public AppUpdate getData() {
        return data;
    }
}
