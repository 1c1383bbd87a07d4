/*
 * Marker interface that adds nothing to BaseColumns.
 */
package com.norveza.asklikeplus.data.subscriptions;

import android.provider.BaseColumns;

public interface SubscriptionColumns extends BaseColumns {
}
