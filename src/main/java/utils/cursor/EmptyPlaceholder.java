/*
 * Empty package-private class with no fields or methods.
 */
package utils.cursor;

class EmptyPlaceholder {
}
