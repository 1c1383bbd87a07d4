/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.buyPlaceInTop.dialog;

class ConfirmChoiceView$$State$1 {
}
