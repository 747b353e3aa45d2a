/*
 * Wraps a like-count query: status and a Like with the item id and its int like_num; same shape as
 * ResponseXbtjSetLike but a separate class.
 */
package com.garvatec.shoppingguide.model.response;

/**
 * The like count of a recommendation.
 */
public class ResponseXbtjGetLike {

    private int status;
    private Like data;

    public static class Like {

        private String id;
        private int like_num;

        public String getId() {
            return id;
        }

        public int getLike_num() {
            return like_num;
        }
    }

    public int getStatus() {
        return status;
    }

    public Like getData() {
        return data;
    }
}
