/*
 * Holds the argument of one onError call, with its owning state, so the onError command can pass
 * the same error to a view when it is reapplied.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.buyPlaceInTop.dialog;

class ConfirmChoiceView$$State$OnErrorParams {
    final ConfirmChoiceView$$State state;
    ConfirmChoiceView.Error error;

    ConfirmChoiceView$$State$OnErrorParams(ConfirmChoiceView$$State state, ConfirmChoiceView.Error error) {
        this.state = state;
        this.error = error;
    }
}
