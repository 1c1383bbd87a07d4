/*
 * Holds the one shared EarnPointsApiHolder, created when this class first initializes.
 */
package com.norveza.asklikeplus.service;

class ApiHolderSingleton {
    static final EarnPointsApiHolder instance = new EarnPointsApiHolder();
}
