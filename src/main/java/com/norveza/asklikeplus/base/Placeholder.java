/*
 * Declares an empty package-private class with no members.
 */
package com.norveza.asklikeplus.base;

class Placeholder{ }
