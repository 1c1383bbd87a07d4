/*
 * Declares an abstract, memberless base for preference fragments built on
 * PreferenceFragmentCompat.
 */
package com.norveza.asklikeplus.base;

import android.support.v7.preference.PreferenceFragmentCompat;

public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {
}
