package utils

interface GateCallback {
    fun onReached(task: GateTask)
}
