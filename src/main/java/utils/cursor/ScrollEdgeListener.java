package utils.cursor;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Tracks scroll changes in RecyclerView.
 * <p/>
 * Class must be instantiated and whether attached to
 * RecyclerView by
 * {@link RecyclerView#setOnScrollListener(RecyclerView.OnScrollListener)}
 * or by call to
 * {@link RecyclerView#addOnScrollListener(RecyclerView.OnScrollListener)}.
 */
public abstract class ScrollEdgeListener extends RecyclerView.OnScrollListener {

    /**
     * Cached so that getAdapterObserver hands out one observer per RecyclerView.
     */
    private AdapterScrollObserver observer;

    // Буфер для StaggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(),
    // переиспользуется между вызовами.
    private int[] firstCompletelyVisiblePositions = null;

    // Буфер для StaggeredGridLayoutManager.findFirstVisibleItemPositions(),
    // переиспользуется между вызовами.
    private int[] firstVisiblePositions = null;

    @Override
    public void onScrolled(RecyclerView v, int dx, int dy) {
        // Order matters: edges win over direction, so a scroll that ends at the top or bottom
        // reports the edge, not the direction.
        if (!canScrollUp(v)) { //если не можем скролить наверх
            onScrolledToTop();
        } else if (!canScrollDown(v)) { //если не можем скролить вниз
            onScrolledToBottom();
        } else if (dy < 0) {
            onScrolledUp();
        } else if (dy > 0) {
            onScrolledDown();
        } else if (dx == 0 && dy == 0) {
            RecyclerView.LayoutManager layoutManager = v.getLayoutManager();
            // Проверяем подключен ли к окну и определяем че за layoutManager.
            if (layoutManager.isAttachedToWindow()) {
                if (layoutManager instanceof LinearLayoutManager) {
                    checkLinearLayout((LinearLayoutManager) layoutManager);
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    checkStaggeredLayout((StaggeredGridLayoutManager) layoutManager);
                } else {
                    // Only LinearLayoutManager (including subclasses such as GridLayoutManager)
                    // and StaggeredGridLayoutManager are supported.
                    throw new UnsupportedOperationException(
                            layoutManager.getClass().getSimpleName() + " class not supported!");
                }
            }
        }
    }

    /**
     * Смотрим если первый видимый элемент является первым в адаптере,
     * то по сути мы на в самом верху списка. Если же количество дочерних
     * элементов равно нулю, значит скролить в списке нечего.
     *
     * @param manager этот метод для линейных лайаутов.
     */
    private void checkLinearLayout(LinearLayoutManager manager) {
        // Top requires position 0 to be both the first visible and the first fully visible item,
        // so a partly hidden first row does not count as top.
        if (manager.getChildCount() == 0) {
            onNothingToScroll();
        } else if (
                manager.findFirstCompletelyVisibleItemPosition() == 0
                        && manager.findFirstVisibleItemPosition() == 0) {
            onScrolledToTop();
        }
    }


    /**
     * @param lm Проверяем первый полностью отображенный элемент с позицией '0' и
     *           первый частично отображенный.
     * @see #checkLinearLayout(LinearLayoutManager)
     */
    private void checkStaggeredLayout(StaggeredGridLayoutManager lm) {
        if (lm.getChildCount() == 0) {
            onNothingToScroll();
        }
        // Метод возвращает через in параметр массив позиций первых полностью отображенных эл-ов.
        else {
            // A null array on the first call makes the manager allocate one entry per span. The
            // result is stored for reuse on the next call.
            firstCompletelyVisiblePositions = lm.findFirstCompletelyVisibleItemPositions(firstCompletelyVisiblePositions);
            firstVisiblePositions = lm.findFirstVisibleItemPositions(firstVisiblePositions);
            // Only span 0 is checked: top means the first span starts at position 0.
            if (firstCompletelyVisiblePositions.length != 0
                    && firstCompletelyVisiblePositions[0] == 0
                    && firstVisiblePositions.length != 0
                    && firstVisiblePositions[0] == 0) {
                onScrolledToTop();
            }
        }
    }

    private boolean canScrollUp(RecyclerView v) {
        return canScrollInDirection(v, -1);
    }

    private boolean canScrollDown(RecyclerView v) {
        return canScrollInDirection(v, 1);
    }

    /**
     * Direction -1 is up and 1 is down. Upward counts as not scrollable only when
     * canScrollVertically(-1) is false and the first child is missing or has top >= 0. A first
     * child with a negative top still counts as scrollable.
     */
    private static boolean canScrollInDirection(RecyclerView v, int direction) {
        boolean result = true;
        if (direction < 1) {
            boolean canScrollUp = v.canScrollVertically(direction);
            View child = v.getChildAt(0);
            if ((canScrollUp || child == null || child.getTop() >= 0) && !canScrollUp) result = false;
        } else {
            // Downward relies on canScrollVertically(1) alone.
            result = v.canScrollVertically(direction);
        }
        return result;
    }

    /**
     * These hooks are no-ops for subclasses to override. The edge hooks only call logEvent, whose
     * body is empty.
     */
    public void onScrolledUp() {
    }

    public void onScrolledDown() {
    }

    public void onScrolledToTop() {
        logEvent("onScrolledToTop()");
    }

    public void onScrolledToBottom() {
        logEvent("onScrolledToBottom()");
    }

    public void onNothingToScroll() {
        logEvent("onNothingToScroll()");
    }

    @SuppressLint("LongLogTag")
    private static void logEvent(String events) {
    }

    /**
     * Returns implementation of AdapterDataObserver to be used to track
     * scroll state when amount of visible locations in RecyclerView changes.
     * <br/>
     * <b>After call to this method, the same instance it returns, if has not
     * been disposed yet, should be passed to
     * {@link RecyclerView.Adapter#registerAdapterDataObserver(RecyclerView.AdapterDataObserver)}
     * if have not been passed earlier. So observer would track changes in
     * contents that are visible. If instance has been disposed, a new
     * instance would be returned.</b>
     * <br/> After correspondent call to
     * {@link RecyclerView.Adapter#unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver)}
     * passed observer once again shall be tracked by garbage collection if
     * could not been already.
     * <p/>
     * <b>Class has ability to return exactly the same instance
     * every method call to minimize number of observers required
     * be registered. Disposed instances are not reused.</b>
     *
     * @return observer to track changes of data set.
     */
    public RecyclerView.AdapterDataObserver getAdapterObserver(RecyclerView v) {
        if (this.observer == null) {
            // Нет ссылки, а значит ее никто еще не получал для данного RecyclerView.
            observer = new AdapterScrollObserver(this, v);
        } else {
            // Старое значение держит слабые ссылки на ScrollEdgeListener & RecyclerView.
            RecyclerView currentV = observer.viewRef.get();
            // A reference cleared by GC and a different RecyclerView are handled alike. The old
            // observer is disposed but not unregistered, and its onChanged then does nothing.
            if (currentV == null || currentV != v) {
                // Ссылка протухла или относится к другому RecyclerView:
                // освобождаем старый observer и создаем новый.
                observer.dispose();
                observer = null;
                // Recursion goes at most one level deep, because observer is null on the second
                // call.
                return getAdapterObserver(v);
            }
        }
        return observer;
    }
}
