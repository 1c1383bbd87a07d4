package utils

import android.content.Context

class CounterGate private constructor(context: Context) {
    private val context: Context

    /**
     * Runs [action] while the counter stored for [key] is below [threshold].
     *
     * The counter grows only when [action] calls [GateTask.execute], at most
     * once per call of this method. Counters are kept in shared preferences
     * and survive process restarts.
     */
    fun onThreshold(key: String, threshold: Int, action: GateCallback) {
        PersistentCounterTask(context, key, threshold)
            .runIfReached(GateCallbackWrapper(action))
    }

    init {
        this.context = context
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): CounterGate {
            return CounterGate(context)
        }
    }
}
