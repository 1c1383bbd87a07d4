/*
 * Renders one error entry as a log line: header, optional message, then the throwable's toString
 * and each of its stack frames on its own line, then the shared trailer. The tag check runs first,
 * so a null tag throws before any text is built.
 */
package com.lanmelor.asklikesdk.utils.logutils.log;

class ErrorLogDataExt extends LogData {

    private Throwable throwable;

    public ErrorLogDataExt(String logTag) {
        this.logTag = logTag;
    }

    @Override
    public String toString() {
        checkData();

        StringBuilder sb = new StringBuilder(getLogTextHeader());

        if (massage != null) {
            sb.append(massage);
        }

        if (throwable != null) {
            sb.append(": ").append(throwable.toString()).append("\n");

            // With a throwable but a null message, the header is followed directly by ": " and the
            // exception text.
            if(throwable.getStackTrace()!=null && throwable.getStackTrace().length != 0) {
                for (StackTraceElement stackTraceElement : throwable.getStackTrace()) {
                    if(stackTraceElement != null) {
                        sb.append(stackTraceElement.toString()).append("\n");
                    }
                }
            }
        }

        sb.append(getLogTextBottom());

        return sb.toString();
    }

    public LogData setThrowable(Throwable e) {
        this.throwable = e;
        return this;
    }

    @Override
    protected String getLogModifier() {
        return "NO_FREE_SLOTS";
    }
}
