/*
 * Lets callers send service commands and read the current earnings snapshot.
 */
package com.norveza.asklikeplus.service;

public interface EarnPointsApi {
    void sendCommand(ServiceCommand command);
    EarningsData getEarningsData();
}
