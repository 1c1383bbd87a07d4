/*
 * Marks the listener bound to the dialog's negative button.
 */
package com.norveza.asklikeplus.base

import android.view.View

class NegativeButtonClickListener(val dialog2: BaseDialogFragment, listener: View.OnClickListener)
    : ClickListenerWrapper(dialog2, listener)
