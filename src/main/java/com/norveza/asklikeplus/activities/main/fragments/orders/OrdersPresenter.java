/*
 * Presenter contract for the orders screen: start and destroy bracket its life, and the other
 * methods carry user actions from the fragment.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders;

import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeOrder;

interface OrdersPresenter {
    void start();

    void destroy();

    void refresh();

    void deleteOrder(LikeOrder order);

    void placeOrder(LikeOrder order);

    void showQuestion();

    void cancelOrder();

    void deleteAllCompleted();
}
