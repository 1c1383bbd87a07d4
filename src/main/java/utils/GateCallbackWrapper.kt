/*
 * Adapts a GateCallback to the function type that runIfReached expects, passing each task through
 * unchanged.
 */
package utils

internal class GateCallbackWrapper(private val callback: GateCallback) : (GateTask) -> Unit {
    override fun invoke(core: GateTask) {
        dispatch(core)
    }

    private fun dispatch(core: GateTask) {
        callback.onGateReady(core)
    }
}
