/*
 * Classifies a view command by tag prefix, so onSuccessLoad maps to SUCCESS and unmatched tags to
 * NONE.
 */
package com.norveza.asklikeplus.mvp.strategies;

enum Method {
    START, SUCCESS, FAILURE, NONE;

    static Method parse(String tag) {
        return tag.startsWith("onStart") ? START : tag.startsWith("onSuccess") ? SUCCESS : tag.startsWith("onFailure") ? FAILURE : NONE;
    }
}
