/*
 * Cached boolean plus a flag saying whether it is current.
 */
package com.norveza.asklikeplus.activities.main.fragments.settings;

class CachedFlag {
    boolean loaded = false;
    boolean value;

    public CachedFlag(boolean value) {
        this.value = value;
    }
}
