/*
 * Keeps a per-key run counter in shared preferences and runs an action only while the count is
 * below the threshold. The count is incremented at most once per instance, when execute is called.
 */
package utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

internal class PersistentCounterTask(
    private val context: Context,
    key: String,
    private val threshold: Int
) : GateTask {

    /**
     * The version suffix separates these counters from ones stored under other suffixes. For
     * example, key intro becomes intro_counter_v3.
     */
    private val counterKey: String = "${key}_counter_v${VERSION}"

    /**
     * This flag blocks repeated execute calls on the same instance. A new instance created for the
     * next check starts unflagged again.
     */
    private var executed = false

    override fun execute() {
        if (!executed) {
            executed = true
            val current = getCount(counterKey)
            setCount(counterKey, current + 1)
        }
    }

    fun runIfReached(action: (GateTask) -> Unit) {
        // With a threshold of 3, the action runs at stored counts 0, 1 and 2. A threshold of 0 or
        // less never runs it.
        if (this.threshold > getCount(counterKey)) {
            action(this)
        }
    }

    private fun getPrefs(): SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private fun getCount(key: String): Int = getPrefs().getInt(key, 0)

    private fun setCount(key: String, count: Int) {
        getPrefs().edit { putInt(key, count) }
    }

    companion object {
        private const val VERSION: Int = 3
        private const val PREFS_NAME: String = "optional_executor_v3"
    }
}
