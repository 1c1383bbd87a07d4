package com.norveza.asklikeplus.service;

/**
 * Command for the earning service. START carries the timer mode the caller sets before sending
 * it; each constant is one shared instance, so the mode stays until set again.
 */
public enum ServiceCommand {
    START,
    STOP;

    private TimerMode timerMode;

    public void setTimerMode(TimerMode timerMode) {
        this.timerMode = timerMode;
    }

    public TimerMode getTimerMode() {
        return timerMode;
    }
}
