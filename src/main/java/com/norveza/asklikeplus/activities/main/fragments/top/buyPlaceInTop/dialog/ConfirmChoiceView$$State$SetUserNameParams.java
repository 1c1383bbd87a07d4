/*
 * Holds the name passed to one setUserName call, with its owning state, so the setUserName command
 * can replay it on a view later.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.buyPlaceInTop.dialog;

class ConfirmChoiceView$$State$SetUserNameParams {
    final ConfirmChoiceView$$State state;
    String name;

    ConfirmChoiceView$$State$SetUserNameParams(ConfirmChoiceView$$State state, String name) {
        this.state = state;
        this.name = name;
    }
}
