/*
 * Two timer modes, alarm or thread; no behavior is defined here.
 */
package com.norveza.asklikeplus.service;

public enum TimerMode { ALARM,THREAD
}
