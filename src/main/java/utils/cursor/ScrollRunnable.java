package utils.cursor;

import android.support.v7.widget.RecyclerView;

/**
 * Runnable, который {@link AdapterScrollObserver} отправляет через View#post,
 * чтобы заново проверить положение прокрутки списка.
 */
class ScrollRunnable implements Runnable {

    /**
     * Strong references, so the listener and view stay reachable until this runnable has run.
     */
    final AdapterScrollObserver observer;
    final ScrollEdgeListener listener;
    final RecyclerView view;

    ScrollRunnable(AdapterScrollObserver observer, ScrollEdgeListener listener, RecyclerView view) {
        this.observer = observer;
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        // Нулевые смещения заставляют listener заново проверить положение списка.
        listener.onScrolled(view, 0, 0);
    }
}
