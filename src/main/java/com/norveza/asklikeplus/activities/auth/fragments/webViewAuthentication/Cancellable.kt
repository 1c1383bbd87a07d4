/*
 * Empty marker interface; ConstantsLoader implements it without gaining any member.
 */
package com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication

public interface Cancellable {
}
