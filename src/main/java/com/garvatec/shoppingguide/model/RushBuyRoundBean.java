/*
 * Describes one round with Strings round and round_show and ints over, round_type and is_current.
 * It is Serializable, and all five fields are String or int, so it serializes whole.
 */
package com.garvatec.shoppingguide.model;

import java.io.Serializable;

/**
 * A rush-buy round.
 */
public class RushBuyRoundBean implements Serializable {

    private String round;
    private int over;
    private int round_type;
    private int is_current;
    private String round_show;

    public String getRound() {
        return round;
    }

    public int getOver() {
        return over;
    }

    public int getRound_type() {
        return round_type;
    }

    public int getIs_current() {
        return is_current;
    }

    public String getRound_show() {
        return round_show;
    }
}
