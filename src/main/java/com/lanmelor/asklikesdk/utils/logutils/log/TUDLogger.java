/*
 * Static logger that writes each info or error entry to Logcat and, separately, appends it to a
 * text file on external storage. The i and e overloads fill in defaults and end in one full
 * variant, which builds an InfoLogDataExt or ErrorLogDataExt and hands it to appendLog; appendLog
 * resolves and creates the directory and file, then appends the rendered text. Four static
 * switches, seeded from SdkConfig.logEnabled, gate the file and console channels for each level.
 * Failures inside appendLog and m are caught and reported to Logcat.
 */
package com.lanmelor.asklikesdk.utils.logutils.log;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.util.Log;

import com.lanmelor.asklikesdk.SdkConfig;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TUDLogger {

    protected static final String APP_FILES_DIRECTORY_PATH = "AskLikePlusBackend";
    public static boolean IS_ENABLED_FILE_LOG_INFO = SdkConfig.logEnabled;
    public static boolean IS_ENABLED_FILE_LOG_ERROR = SdkConfig.logEnabled;

    protected static boolean IS_ENABLED_CONSOLE_LOG_INFO = SdkConfig.logEnabled;
    protected static boolean IS_ENABLED_CONSOLE_LOG_ERROR = SdkConfig.logEnabled;

    /**
     * Computed once when the class loads, so files written by this process share one time stamp in
     * their names, and all entries for a given name accumulate in the same file.
     */
    protected static final String START_TIME = getTimeStamp();

    protected static final String STANDARD_LOG_FILE_NAME = "log";
    protected static final String STANDARD_LOG_FILE_SUFFIX = ".txt";
    /**
     * Keeps the time free of colons because this pattern goes into file names.
     */
    protected static final String STANDARD_LOG_TIME_PATTERN = "dd.MM.yyyy HH.mm.ss";

    /**
     * Turns on only the file channels and leaves the console switches as they were.
     */
    public static void enableFileLogs() {
        IS_ENABLED_FILE_LOG_ERROR = true;
        IS_ENABLED_FILE_LOG_INFO = true;
    }

    // Appends the raw text to the given log file without any formatting.
    public static void m(String msg, String fileName) {

        // Uses the same directory and file naming as appendLog, so raw text lands in the same file
        // as formatted entries with that name; a null fileName falls back to "log".
        try {
            File dirFile = getAppFilesDirectoryFile();

            if (dirFile == null) {
                Log.e("filelog", "[TUDLogger]: Не удалось получить путь к директории с файлами проэкта!");
                return;
            }

            String logFilePath = getLogFilePath(dirFile.toString(), fileName);

            File logFile = new File(logFilePath);

            if (!(logFile.exists() || logFile.createNewFile())) {
                Log.e("filelog", "[TUDLogger]: Не удалось создать файл с логами!");
                return;
            }

            FileWriter writer = new FileWriter(logFile, true);
            try {
                writer.append(msg);

                writer.flush();
            } finally {
                writer.close();
            }

        } catch (Exception e) {
            Log.e("filelog", "[TUDLogger]: Не удалось записать лог! ", e);
        }
    }

    public static void i(String LOG_TG, String msg) {
        i(LOG_TG, msg, null);
    }

    public static void i(String LOG_TG, String msg, String codePath) {
        i(LOG_TG,msg,codePath,STANDARD_LOG_FILE_NAME);
    }

    /**
     * A null logFileName ends up as the default "log" file via getLogFilePath; a null codePath is
     * simply omitted from both outputs.
     */
    public static void i(String LOG_TG, String msg, String codePath, String logFileName) {

        if (IS_ENABLED_FILE_LOG_INFO) {
            appendLog(new InfoLogDataExt(LOG_TG)
                    .setMassage(msg)
                    .setCodePath(codePath)
                    .setLogFileName(logFileName));
        }

        if (IS_ENABLED_CONSOLE_LOG_INFO) {
            Log.i(LOG_TG, getConsoleLogText(msg, codePath) );
        }
    }

    public static void e(String LOG_TG, String msg) {
        e(LOG_TG, msg, null);
    }

    public static void e(String LOG_TG, String msg, String codePath) {
        e(LOG_TG,msg,codePath,STANDARD_LOG_FILE_NAME);
    }

    public static void e(String LOG_TG, String msg, String codePath, String logFileName) {

        if (IS_ENABLED_FILE_LOG_ERROR) {
            appendLog(new ErrorLogDataExt(LOG_TG)
                    .setMassage(msg)
                    .setCodePath(codePath)
                    .setLogFileName(logFileName));
        }

        if (IS_ENABLED_CONSOLE_LOG_ERROR) {
            Log.e(LOG_TG, getConsoleLogText(msg, codePath));
        }

    }

    public static void e(Throwable e, String LOG_TG) {
        e(e, LOG_TG, null);
    }

    public static void e(Throwable e, String LOG_TG, String msg) {
        e(e, LOG_TG, msg, null);
    }

    public static void e(Throwable e, String LOG_TG, String msg, String codePath) {
        e(e, LOG_TG, msg, codePath, STANDARD_LOG_FILE_NAME);
    }

    public static void e(Throwable e, String LOG_TG, String msg, String codePath, String logFileName) {

        if (IS_ENABLED_FILE_LOG_ERROR) {
            appendLog(new ErrorLogDataExt(LOG_TG)
                    .setThrowable(e)
                    .setMassage(msg)
                    .setCodePath(codePath)
                    .setLogFileName(logFileName));
        }

        if (IS_ENABLED_CONSOLE_LOG_ERROR) {
            // Passing the throwable to Log.e also puts its stack trace into Logcat.
            Log.e(LOG_TG, getConsoleLogText(msg, codePath), e);
        }

    }

    /**
     * With codePath "Api.load" and msg "timeout", this returns "[Api.load]: timeout"; unlike the
     * file header, it adds no time, level or tag.
     */
    private static String getConsoleLogText(String msg, String codePath) {

        if (codePath != null) {
            return "[" + codePath + "]: " + msg;
        }

        return msg;
    }

    /**
     * Synchronized on the class, so concurrent appendLog calls write whole entries one after
     * another. Returns true only after the text has been flushed and the writer closed.
     */
    private static synchronized boolean appendLog(LogData logData) {
        try {

            File dirFile = getAppFilesDirectoryFile();

            if (dirFile == null) {
                Log.e("filelog", "[TUDLogger]: Не удалось получить путь к директории с файлами проэкта!");
                return false;
            }

            String logFilePath = getLogFilePath(dirFile.toString(), logData.getLogFileName());

            File logFile = new File(logFilePath);

            if (!(logFile.exists() || logFile.createNewFile())) {
                Log.e("filelog", "[TUDLogger]: Не удалось создать файл с логами!");
                return false;
            }

            // The true argument opens the file in append mode, so earlier entries are kept; close
            // sits in finally so the handle is released even if append fails.
            FileWriter writer = new FileWriter(logFile, true);
            try {
                writer.append(logData.toString());

                writer.flush();
            } finally {
                writer.close();
            }

            return true;

        } catch (Exception e) {
            Log.e("filelog", "[TUDLogger]: Не удалось записать лог! ", e);
        }

        return false;
    }

    /**
     * Returns null when the directory neither exists nor can be created, and callers treat that as
     * a failed write.
     */
    private static File getAppFilesDirectoryFile() {
        File appFilesDirectory = new File(Environment.getExternalStorageDirectory(), APP_FILES_DIRECTORY_PATH);

        if (appFilesDirectory.exists() || appFilesDirectory.mkdirs()) {
            return appFilesDirectory;
        }

        return null;
    }

    private static String getLogFilePath(String directoryPath, String fileName) {

        if (fileName == null) {
            return getLogFileHolePath(directoryPath, STANDARD_LOG_FILE_NAME);
        } else {
            return getLogFileHolePath(directoryPath, fileName);
        }

    }

    /**
     * For the name "log", this yields "<dir>/log (<START_TIME>).txt".
     */
    private static String getLogFileHolePath(String directoryPath, String fileName) {
        return directoryPath +
                "/" +
                fileName +
                " (" +
                START_TIME +
                ")" +
                STANDARD_LOG_FILE_SUFFIX;
    }

    @SuppressLint("SimpleDateFormat")
    protected static String getTimeStamp() {
        SimpleDateFormat sdf = new SimpleDateFormat(STANDARD_LOG_TIME_PATTERN);
        return sdf.format(new Date());
    }

}
