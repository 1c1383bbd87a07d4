/*
 * Sorts TopPrice entries in ascending order of their seconds value, as used by TopPricesParser.
 */
package com.lanmelor.asklikesdk.backend.workers.top.topprices;

import android.annotation.TargetApi;
import android.os.Build;

import com.lanmelor.asklikesdk.backend.workers.top.data.TopPrice;

import java.util.Comparator;

class TopPriceComparator implements Comparator<TopPrice> {
    final TopPricesParser parser;

    TopPriceComparator(TopPricesParser parser) {
        this.parser = parser;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT) @Override public int compare(TopPrice left, TopPrice right) {
        return compareByValue(left, right);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT) public int compareByValue(TopPrice left, TopPrice right) {
        // Integer.compare avoids the overflow that subtracting the two values could cause. For 30
        // and 60 it returns a negative number, so the 30-second price sorts first.
        return Integer.compare(left.getSeconds(), right.getSeconds());
    }

}
