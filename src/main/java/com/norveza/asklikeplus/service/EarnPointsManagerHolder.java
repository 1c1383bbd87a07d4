/*
 * Stores the manager singleton that EarnPointsManager.getInstance fills on its first call.
 */
package com.norveza.asklikeplus.service;

final class EarnPointsManagerHolder {
    static EarnPointsManager instance = null;
}
