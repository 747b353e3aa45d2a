package com.garvatec.shoppingguide.ui.widget.tablayout;

import java.io.Serializable;

/**
 * One tab of a CustomTabLayout: its title and, for a rush-buy round, the round it stands for.
 * Serializable because a round's list fragment receives its tab in the arguments.
 */
public class RushBuyRoundTab implements Serializable {

    private String title;
    private String round;
    private int over;
    private int roundType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setOver(int over) {
        this.over = over;
    }

    public int getRoundType() {
        return roundType;
    }

    public void setRoundType(int roundType) {
        this.roundType = roundType;
    }

    /** The value the tab selects: its round. */
    public String getTabValue() {
        return round;
    }
}
