package com.garvatec.shoppingguide.util;

import android.os.CountDownTimer;

/**
 * The countdown of one rush item: onTick every interval, onFinish at the end.
 */
public abstract class RushCountDownTimer extends CountDownTimer {

    public RushCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
