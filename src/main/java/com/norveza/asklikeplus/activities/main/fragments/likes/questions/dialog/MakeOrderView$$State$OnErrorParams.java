/*
 * Holds the error argument of one recorded onError call, plus the state that recorded it, for
 * later replay.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions.dialog;

class MakeOrderView$$State$OnErrorParams {
    final MakeOrderView$$State owner;
    MakeOrderView$Error error;
    MakeOrderView$$State$OnErrorParams(MakeOrderView$$State owner, MakeOrderView$Error error) {
        this.owner = owner;
        this.error = error;
    }
}
