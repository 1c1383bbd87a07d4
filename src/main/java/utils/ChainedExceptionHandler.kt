/*
 * Passes each uncaught exception to the primary handler and then, if there is one, to the
 * fallback, with the same thread and error.
 */
package utils

internal class ChainedExceptionHandler(
    private val primaryHandler: Thread.UncaughtExceptionHandler,
    private val fallbackHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, error: Throwable) {
        primaryHandler.uncaughtException(thread, error)
        fallbackHandler?.uncaughtException(thread, error)
    }
}
