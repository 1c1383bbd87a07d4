/*
 * Declares an empty package-private class that has no members.
 */
package com.norveza.asklikeplus.service;

class PlaceholderClass {}
