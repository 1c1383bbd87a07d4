/*
 * Unchecked, so callers need not declare it; it carries no message and no cause.
 */
package com.lanmelor.asklikesdk.ask.exceptions;

public class NotAuthenticatedException extends RuntimeException {
}
