/*
 * Receives a GateTask whose execute call counts the current run.
 */
package utils

interface GateCallback {
    fun onGateReady(task: GateTask)
}
