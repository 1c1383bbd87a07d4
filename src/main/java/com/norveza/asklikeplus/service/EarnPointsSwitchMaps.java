/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.norveza.asklikeplus.service;

class EarnPointsSwitchMaps {}
