/*
 * Base for log entries: fluent setters fill the fields, and each subclass's toString is built from
 * checkData, getLogTextHeader and getLogTextBottom, with the subclass supplying only its modifier
 * word.
 */
package com.lanmelor.asklikesdk.utils.logutils.log;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

abstract class LogData {

    protected String logTag;
    protected String massage;
    protected String codePath;
    protected String logFileName;

    @Override
    public abstract String toString();

    protected abstract String getLogModifier();

    protected static final String STANDARD_LOG_TIME_PATTERN = "dd.MM.yyyy HH:mm:ss";

    public LogData setMassage(String massage) {
        this.massage = massage;
        return this;
    }

    public LogData setCodePath(String codePath) {
        this.codePath = codePath;
        return this;
    }

    public LogData setLogFileName(String logFileName) {
        this.logFileName = logFileName;
        return this;
    }

    public String getLogFileName() {
        return logFileName;
    }

    /**
     * A new formatter is made per call, so no formatter instance is shared between threads; this
     * pattern uses colons, unlike the file-name stamp in TUDLogger.
     */
    @SuppressLint("SimpleDateFormat")
    private static String getTimeStamp() {
        SimpleDateFormat sdf = new SimpleDateFormat(STANDARD_LOG_TIME_PATTERN);
        return sdf.format(new Date());
    }

    /**
     * Called at the start of every subclass toString, so an entry without a tag cannot be
     * rendered.
     */
    protected void checkData() {

        if (logTag == null) {
            throw new IllegalArgumentException("Тег для лога должен быть заполнен всегда!");
        }

    }

    /**
     * With tag "Net", modifier INFO and codePath "Api.load", the header reads "<time>: INFO: Net:
     * [Api.load]: "; without a codePath the bracketed part is dropped.
     */
    protected String getLogTextHeader() {

        if (codePath == null) {
            return getTimeStamp() +
                    ": " +
                    getLogModifier() +
                    ": " +
                    logTag +
                    ": ";
        } else {
            return getTimeStamp() +
                    ": " +
                    getLogModifier() +
                    ": " +
                    logTag +
                    ": " +
                    "[" +
                    codePath +
                    "]: ";
        }
    }

    protected String getLogTextBottom() {
        return "\n";
    }

}
