/*
 * Marks the listener bound to the dialog's neutral button.
 */
package com.norveza.asklikeplus.base

import android.view.View

class NeutralButtonClickListener(private val dialog3: BaseDialogFragment, listener: View.OnClickListener)
    : ClickListenerWrapper(dialog3, listener)
