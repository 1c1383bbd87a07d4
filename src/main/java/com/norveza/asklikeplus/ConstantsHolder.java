/*
 * Declares an empty final class with no fields or methods.
 */
package com.norveza.asklikeplus;

public final class ConstantsHolder {
}
