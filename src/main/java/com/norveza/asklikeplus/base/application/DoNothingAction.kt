/*
 * A shared no-argument callback whose invocation does nothing.
 */
package com.norveza.asklikeplus.base.application

internal object DoNothingAction: () -> kotlin.Unit {
    override fun invoke() {
        doNothing()
    }

    fun doNothing() {

    }
}
