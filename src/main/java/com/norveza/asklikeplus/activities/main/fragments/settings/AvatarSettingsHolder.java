/*
 * Holds the single lazily created AvatarSettings instance.
 */
package com.norveza.asklikeplus.activities.main.fragments.settings;

final class AvatarSettingsHolder {
    static final AvatarSettings instance = new AvatarSettings();
}
