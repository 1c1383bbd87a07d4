/*
 * ShareIntents.sendEmail calls this when starting the email intent throws
 * ActivityNotFoundException.
 */
package utils.share;

public interface EmailFailureCallback {
    public void onFailure();
}
