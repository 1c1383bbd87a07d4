/*
 * Forwards each click unchanged to the wrapped listener, keeping the owning dialog alongside it.
 */
package com.norveza.asklikeplus.base

import android.view.View

open class ClickListenerWrapper(val dialog: BaseDialogFragment, private val listener: View.OnClickListener)
    : View.OnClickListener {
    override fun onClick(v: View) {
        listener.onClick(v)
    }
}
