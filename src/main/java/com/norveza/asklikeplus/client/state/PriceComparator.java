/*
 * Orders TopPrice items ascending by their seconds value; ClientDataBase.setTopPrices uses it to
 * sort the price list.
 */
package com.norveza.asklikeplus.client.state;

import com.lanmelor.asklikesdk.backend.workers.top.data.TopPrice;

import java.util.Comparator;

class PriceComparator implements Comparator {
    final ClientDataBase owner;
    PriceComparator(ClientDataBase owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return comparePrice((TopPrice) lhs, (TopPrice) rhs);
    }

    /**
     * Compares without subtracting: 30 against 60 gives -1, equal values give 0, and 60 against 30
     * gives 1.
     */
    public int comparePrice(TopPrice t1, TopPrice t2) {
        return t1.getSeconds() < t2.getSeconds() ? -1 : (t1.getSeconds() == t2.getSeconds() ? 0 : 1);
    }
}
