package com.norveza.asklikeplus.activities.help;

import app.events.AnalyticsEvents;

import android.os.Bundle;

import com.norveza.asklikeplus.base.LocaleHelper;
import com.norveza.asklikeplus.base.WebContentActivity;

public class HTMLHelpActivity extends WebContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AnalyticsEvents.INSTANCE.logOpenHelpScreen();
	}

	@Override
	protected String getPageUrl() {
		// The base URL is a format pattern with one %s, e.g. ".../help/%s/help_main.html" with
		// "en" gives ".../help/en/help_main.html".
		return String.format(super.getPageUrl(), LocaleHelper.getLanguage());
	}
}
