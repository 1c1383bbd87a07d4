/*
 * Empty package-private class with no members or behavior.
 */
package com.norveza.asklikeplus.activities.main.fragments.promoCodes.dialog;

class CheckPromoCodeView$$State$1 {
}
