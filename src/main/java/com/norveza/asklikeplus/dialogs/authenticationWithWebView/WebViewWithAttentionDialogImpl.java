/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.norveza.asklikeplus.dialogs.authenticationWithWebView;

public class WebViewWithAttentionDialogImpl {
}
