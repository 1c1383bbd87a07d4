/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication.cookies;

class Placeholder {
}
