package utils

/**
 * Interface representing a gated execution point.
 *
 * A [GateTask] is passed to callbacks while a persistent counter is below
 * its threshold. Calling [execute] marks the task as completed
 * and increments the underlying counter exactly once.
 *
 * If [execute] is never called, the counter is not incremented
 * and future threshold checks will allow the task to run again.
 *
 * Only the first call to [execute] has effect.
 */
interface GateTask {
    fun execute()
}
