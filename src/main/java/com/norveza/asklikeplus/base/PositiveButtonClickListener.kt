/*
 * Marks the listener bound to the dialog's positive button.
 */
package com.norveza.asklikeplus.base

import android.view.View

class PositiveButtonClickListener(private val dialog4: BaseDialogFragment, listener: View.OnClickListener)
    : ClickListenerWrapper(dialog4, listener)
