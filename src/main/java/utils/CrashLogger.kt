/*
 * Installs the crash-file writer ahead of whatever default uncaught-exception handler was set
 * before, and supplies the message and stack-trace text used in reports. The enabled flag only
 * controls whether internal failures of the crash writer are sent to the log.
 */
package utils

import android.content.Context
import java.io.PrintWriter
import java.io.StringWriter

public object CrashLogger {
    private var enabled = false

    public fun isEnabled(): Boolean = enabled

    public fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    private const val TAG = "CrashHandler"

    internal fun getTag(): String = TAG

    @JvmStatic
    public fun install(context: Context) {
        // The previous handler is captured before it is replaced. If it is null, the chain holds
        // only the file writer, and calling install again wraps the chain a second time, so
        // reports are written twice.
        val originalHandler = Thread.getDefaultUncaughtExceptionHandler()
        val customHandler: Thread.UncaughtExceptionHandler = CrashFileWriter(context)
        val chained = ChainedExceptionHandler(customHandler, originalHandler)

        Thread.setDefaultUncaughtExceptionHandler(chained)
    }

    @JvmStatic
    public fun stackTraceOf(thrown: Throwable): String {
        return thrown.formatStackTrace()
    }

    @JvmStatic
    public fun messageOf(thrown: Throwable): String {
        return thrown.extractMessage()
    }

    private fun Throwable.extractMessage(): String {
        // A null message becomes an empty string, which CrashFileWriter then leaves out of the
        // report.
        return this.message ?: ""
    }

    private fun Throwable.formatStackTrace(): String {
        // printStackTrace also prints the traces of any causes.
        val sw = StringWriter()
        val pw = PrintWriter(sw, true)
        this.printStackTrace(pw)
        return sw.buffer.toString()
    }
}
