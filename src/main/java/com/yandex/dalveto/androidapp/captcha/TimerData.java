/*
 * An immutable timer snapshot holding the remaining time and whether the timer is running or
 * finished, which CaptchaPresenter.onTimerData switches on.
 */
package com.yandex.dalveto.androidapp.captcha;

public class TimerData {
    private final long timeToGo;
    private final State state;

    public TimerData(long timeToGo, State state) {
        this.timeToGo = timeToGo;
        this.state = state;
    }

    public State getState() {
        return state;
    }

    public long getTimeToGo() {
        return timeToGo;
    }

    public static enum State {
        FINISHED, RUNNING
    }
}
