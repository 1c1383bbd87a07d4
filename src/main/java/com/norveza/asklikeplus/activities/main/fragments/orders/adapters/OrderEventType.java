/*
 * Kinds of row click: the delete button or a tap on the row itself.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders.adapters;

public enum OrderEventType {
	DELETE_ORDER,
	SHOW_MORE
}
