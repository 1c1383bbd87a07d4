/*
 * Declares a help activity that adds nothing to KeyboardAwareActivity.
 */
package com.norveza.asklikeplus.activities.help;

import com.norveza.asklikeplus.base.KeyboardAwareActivity;

public class HelpActivity extends KeyboardAwareActivity {
}
