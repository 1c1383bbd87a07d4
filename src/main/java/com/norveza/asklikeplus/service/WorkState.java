/*
 * Whether earning is working or not, as held in EarningsData.
 */
package com.norveza.asklikeplus.service;

public enum WorkState {
    WORK, NOT_WORK;
}
