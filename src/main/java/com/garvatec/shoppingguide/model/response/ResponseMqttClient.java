/*
 * Wraps the push client settings: status plus an MqttClient holding the server URI, client id,
 * user name, password, topic, qos and clean_session.
 */
package com.garvatec.shoppingguide.model.response;

/**
 * The push client settings.
 */
public class ResponseMqttClient {

    private int status;
    private MqttClient data;

    public static class MqttClient {

        private String server_uri;
        private String client_id;
        private String user_name;
        private String password;
        private String topic;
        /**
         * qos is an int read as sent; no range is checked here.
         */
        private int qos;
        /**
         * An int flag rather than a boolean, 0 when absent, so it needs converting wherever a
         * boolean is required.
         */
        private int clean_session;

        public String getServer_uri() {
            return server_uri;
        }

        public String getClient_id() {
            return client_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getPassword() {
            return password;
        }

        public String getTopic() {
            return topic;
        }

        public int getQos() {
            return qos;
        }

        public int getClean_session() {
            return clean_session;
        }
    }

    public int getStatus() {
        return status;
    }

    public MqttClient getData() {
        return data;
    }
}
