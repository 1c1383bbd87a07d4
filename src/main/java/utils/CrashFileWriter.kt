/*
 * Writes a crash report for an uncaught exception into a text file under the app's folder on
 * external storage. The file is named from the thread name and the current time. The report holds
 * the error message, a user id line when AppClient reports a logged-in user, and the full stack
 * trace from CrashLogger. Failures inside the handler are caught and are logged only when
 * CrashLogger is enabled.
 */
package utils

import android.content.Context
import android.os.Environment
import android.util.Log
import com.norveza.asklikeplus.client.AppClient
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Locale

internal class CrashFileWriter(private val context: Context) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, error: Throwable) {
        // A StorageException is skipped entirely. This class throws that type itself when the log
        // folder or file cannot be prepared.
        if (error !is StorageException) {
            try {
                val timeFormat = SimpleDateFormat("d-MMM_HH:mm:ss", Locale.US)

                val baseDir = File(Environment.getExternalStorageDirectory(), "${context.packageName}/logs")

                // A plain file sitting at the logs path is removed so that mkdirs can create the
                // folder in its place.
                if (baseDir.exists() && !baseDir.isDirectory) {
                    baseDir.delete()
                }
                // The second exists check covers mkdirs returning false because the folder
                // appeared in the meantime. Only a folder that is still missing aborts.
                if (!baseDir.exists() && !baseDir.mkdirs()) {
                    if (!baseDir.exists()) {
                        throw StorageException("can not create dirs [$baseDir]!")
                    }
                }

                // The name carries the day, month, hour, minute and second. Two crashes on one
                // thread within the same second therefore share a name, and the later one replaces
                // the earlier file below.
                val crashFile = File(baseDir, "crash_${thread.name}_${timeFormat.format(System.currentTimeMillis())}.txt")

                if (crashFile.exists()) {
                    crashFile.delete()
                }

                crashFile.createNewFile()

                if (!crashFile.canWrite()) {
                    throw StorageException("can not write into file [$crashFile]!")
                }

                val stacktrace = CrashLogger.stackTraceOf(error)
                val message = CrashLogger.messageOf(error)

                val fileOutput = FileOutputStream(crashFile)
                val writer = OutputStreamWriter(fileOutput)
                try {

                // Blank messages are left out. The report then starts with the user id line or the
                // stack trace.
                if (!message.isEmpty() && !message.isBlank()) {
                    writer.write(message)
                    writer.write(": ")
                }

                // Reading the login state is guarded on its own, so a failure there still lets the
                // stack trace be written.
                try {
                    if (AppClient.isLoggedIn()) {
                        writer.write("\n")
                        writer.write("user id: ${AppClient.getUserId()}")
                    }
                } catch (t: Throwable) {
                    if (CrashLogger.isEnabled()) {
                        Log.e(CrashLogger.getTag(), "", t)
                    }
                }

                writer.write(stacktrace)
                writer.flush()
                } finally {

                // Each stream is closed in its own try, so a failure closing the writer still lets
                // the file stream close.
                try {
                    writer.close()
                } catch (t: Throwable) {
                    if (CrashLogger.isEnabled()) {
                        Log.e(CrashLogger.getTag(), "", t)
                    }
                }

                try {
                    fileOutput.close()
                } catch (t: Throwable) {
                    if (CrashLogger.isEnabled()) {
                        Log.e(CrashLogger.getTag(), "", t)
                    }
                }
                }
            } catch (t: Throwable) {
                if (CrashLogger.isEnabled()) {
                    Log.e(CrashLogger.getTag(), "", t)
                }
            }
        }
    }
}
