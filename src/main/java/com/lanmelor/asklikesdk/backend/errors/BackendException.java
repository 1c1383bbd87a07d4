package com.lanmelor.asklikesdk.backend.errors;

/**
 * The backend answered, but not with something the client can use: an HTTP error status, a body
 * that is not the JSON envelope, or a result code or payload the parser cannot read.
 */
public class BackendException extends Exception {

    public BackendException(String message) {
        super(message);
    }

    public BackendException(String message, Throwable cause) {
        super(message, cause);
    }
}
