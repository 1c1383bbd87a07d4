/*
 * Declares an empty package-private class whose only member is the default constructor.
 */
package com.norveza.asklikeplus.models.purchases.mvp.views;

class PurchasesView$$State$1 {

}
