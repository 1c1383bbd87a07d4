package com.norveza.asklikeplus.activities.main.fragments.menuHeader

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.norveza.asklikeplus.R
import com.norveza.asklikeplus.base.WatchedActivity

import java.lang.ref.WeakReference

/**
 * Entries hold weak references, so a toast that has been collected yields null and is skipped.
 * Keys are never removed.
 */
object ToastHelper {

    /**
     * Last shown toast per fragment id
     */
    private val toastRefs = HashMap<Int, WeakReference<Toast>>()

    /**
     * Show the toast keeping only one instance per fragment
     * @param msg The text to be shown
     * @param activity WatchedActivity reference
     * @param fragmentId An int-id of the fragment the toast belongs to.
     */
    fun showToast(msg: CharSequence, activity: WatchedActivity, fragmentId: Int): Toast {

        // Cancel the previous toast for this fragment id so at most one stays visible per
        // fragment.
        val toastRef = toastRefs[fragmentId]
        if (toastRef != null) {
            val toast = toastRef.get()
            toast?.cancel()
        }

        val toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT)
        // load custom layout and set the message text
        val layout = buildToastView(activity, msg)

        toast.view = layout
        toast.show()

        // Replaces any earlier entry for this id.
        toastRefs.put(fragmentId, WeakReference(toast))

        return toast
    }

    /**
     * Building view to show in toast
     * @param activity context to use
     * @param sequence The string to be shown
     * @return Toast View to show
     *
     */
    private fun buildToastView(activity: WatchedActivity, sequence: CharSequence): View? {
        val inflater: LayoutInflater = activity.layoutInflater
        val layout = inflater.inflate(R.layout.view_toast_action_message,
                null)

        val text = layout.findViewById(R.id.textView) as TextView
        text.text = sequence

        return layout
    }

}
