package com.lanmelor.asklikesdk.utils.parse.core;

/**
 * Base of the SDK's parse errors: text, HTML or JSON that doesn't have the expected shape.
 */
public class ParseException extends Exception {

    public ParseException() {
        super();
    }

    public ParseException(String detailMessage) {
        super(detailMessage);
    }

    public ParseException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public ParseException(Throwable throwable) {
        super(throwable);
    }
}
