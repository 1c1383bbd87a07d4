/*
 * Receives the list position of a clicked counter icon; NewsCountersView implements it to mark
 * that counter seen.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuFooter.views.newsCounters;

interface ItemClickListener {
    void onItemClicked(int position);
}
