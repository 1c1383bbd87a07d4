package com.norveza.asklikeplus.activities.main.fragments.top.userToStopFollow.list;

/**
 * What changed in the followed-users list, carried with a cursor reload: new items, or one item
 * removed at a position. Like the app's other event enums, a constant keeps the last position
 * given to it.
 */
public enum ListChange {
    ON_UPDATED_ITEMS,
    ON_REMOVED_ITEM;

    private int position;

    public ListChange withPosition(int position) {
        this.position = position;
        return this;
    }

    public int getPosition() {
        return position;
    }
}
