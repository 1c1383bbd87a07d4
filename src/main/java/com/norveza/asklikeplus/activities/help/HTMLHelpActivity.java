/*
 * Help screen that logs an analytics event on creation and puts the supported language into its
 * help URL.
 */
package com.norveza.asklikeplus.activities.help;

import app.events.AnalyticsEvents;

import android.os.Bundle;

import com.norveza.asklikeplus.base.LanguageResolver;
import com.norveza.asklikeplus.base.HtmlHelpActivity;

public class HTMLHelpActivity extends HtmlHelpActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AnalyticsEvents.INSTANCE.logOpenHelpScreen();
	}

	@Override
	protected String getHelpUrl() {
		// Example: the pattern ".../help/%s/help_main.html" with language "en" becomes
		// ".../help/en/help_main.html".
		return String.format(super.getHelpUrl(), LanguageResolver.getSupportedLanguage());
	}
}
