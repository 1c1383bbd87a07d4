/*
 * Holds the boolean argument of one recorded onSuccess call and its recording state, so the call
 * can be replayed.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions.dialog;

class MakeOrderView$$State$OnSuccessParams {
    final MakeOrderView$$State owner;
    boolean isNew;
    MakeOrderView$$State$OnSuccessParams(MakeOrderView$$State owner, boolean isNew) {
        this.owner = owner;
        this.isNew = isNew;
    }
}
