/*
 * Presenter that turns orders-screen actions into background jobs on the shared job manager and
 * feeds their results back to the model. It registers on the default event bus in start and
 * unregisters in destroy. Between those calls, job results arrive on the main thread and are
 * mapped to model callbacks by outcome. Each job-starting action checks whether a job of the same
 * kind is already running and does nothing if so; otherwise it tells the model before the job
 * starts. Dialogs for a shown question or a new order open on the fragment's child fragment
 * manager.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders;

import android.os.Bundle;

import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeOrder;
import com.lanmelor.asklikesdk.backend.workers.likes.data.QuestionLinkData;
import com.lanmelor.asklikesdk.backend.workers.likes.remove.DeleteLikeOrderResult;
import com.lanmelor.asklikesdk.backend.workers.likes.status.CancelLikeOrderResult;
import com.lanmelor.asklikesdk.backend.workers.likes.orders.LoadLikesResult;
import com.norveza.asklikeplus.activities.main.fragments.likes.questions.dialog.MakeOrderDialogFragmentImpl;
import com.norveza.asklikeplus.activities.main.fragments.orders.dialogs.ShowQuestionDialogFragmentImpl;
import com.norveza.asklikeplus.base.LazyInitFragment;
import com.norveza.asklikeplus.client.manager.JobManager2;
import com.norveza.asklikeplus.client.manager.jobs.CancelLikeOrderJob;
import com.norveza.asklikeplus.client.manager.jobs.DeleteCompleteLikeOrderJob;
import com.norveza.asklikeplus.client.manager.jobs.DeleteCompleteLikeOrdersJob;
import com.norveza.asklikeplus.client.state.ClientData;

import events.AppEventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrdersPresenterImpl implements OrdersPresenter {

    private LazyInitFragment view;
    private OrdersModel model;
    /**
     * Set in start and cleared in destroy, so handleOrder and deleteAllCompleted need start to
     * have run.
     */
    private JobManager2 manager;

    public OrdersPresenterImpl(final LazyInitFragment view, final OrdersModel model) {
        this.view = view;
        this.model = model;
    }


    @Override
    public void start() {
        AppEventBus.getDefault().register(this);
        manager = JobManager2.INSTANCE;
        // Cached likes are handed to the model at once; without them a load is started. A running
        // orders job also puts the model into the requested state.
        if (ClientData.getInstance().hasLikes()) {
            model.onOrdersLoaded();
        } else {
            refresh();
        }
        if (manager.isOrdersJobActive()) {
            model.onIncompleteOrdersRequested();
        }
    }

    @Override
    public void refresh() {
        // Ignored while an orders job runs, so repeated pulls start only one load; the model is
        // told before the job starts.
        if (!JobManager2.INSTANCE.isOrdersJobActive()) {
            model.onIncompleteOrdersRequested();
            JobManager2.INSTANCE.loadOrders();
        }
    }

    @Override
    public void showQuestion() {
        final LikeOrder order = model.getShownOrder();
        // Each link in the chain is checked; if the order, its bid or its question link data is
        // null, no dialog appears.
        if (order != null && order.getLikeBid() != null && order.getLikeBid().getQuestionLinkData() != null) {
            final Bundle args = ShowQuestionDialogFragmentImpl.putArgument(new Bundle(), order);
            final ShowQuestionDialogFragmentImpl dialog = new ShowQuestionDialogFragmentImpl();
            dialog.setArguments(args);
            dialog.show(view.getChildFragmentManager(), "show_questions_dialog");
        }
    }


    @Override
    public void cancelOrder() {
        final LikeOrder order = model.getOrderToDelete();
        handleOrder(order);
    }

    /**
     * Completed orders are deleted and incomplete ones cancelled, each through its own job kind,
     * and a request is dropped while a job of that kind is active. For example, tapping delete on
     * two completed orders in quick succession, while the first delete job is still running,
     * starts only one delete job.
     */
    private void handleOrder(final LikeOrder order) {
        if (order.isComplete()) {
            if (!manager.isDeleteCompleteLikeOrderJobActive()) {
                model.onDeleteCompleteOrderStarted();
                manager.deleteCompleteLikeOrder(order);
            }
        } else {
            if (!manager.isCancelLikeOrderJobActive()) {
                model.onCancelOrderStarted();
                manager.cancelLikeOrder(order);
            }
        }
    }

    @Override
    public void deleteAllCompleted() {
        // A value of 0 means nothing to delete, and the model is told so instead of starting a
        // job. Otherwise the index goes to the bulk delete job.
        final int firstIncompleteOrderIndex = model.getOrderCount();
        if (firstIncompleteOrderIndex == 0) {
            model.onNoCompletedOrders();
        } else {
            if (!manager.isDeleteCompleteLikeOrdersJobActive()) {
                model.onDeleteCompleteOrdersStarted();
                manager.deleteCompleteLikeOrders(firstIncompleteOrderIndex);
            }
        }
    }


    /**
     * Result handlers run on the main thread. Each maps OK, IO_EXCEPTION and BACKEND_EXCEPTION to
     * the matching model callback and throws IllegalStateException for any other value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DeleteCompleteLikeOrdersJob.Result result) {
        DeleteLikeOrderResult value = result.getResult();
        switch (value) {
            case OK:
                model.onOrdersDeleted(result.getNumberOfOrders());
                break;

            case IO_EXCEPTION:
                model.onDeleteCompleteOrdersConnectionError();
                break;

            case BACKEND_EXCEPTION:
                model.onDeleteCompleteOrdersError();
                break;

            default:
                throw new IllegalStateException();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DeleteCompleteLikeOrderJob.Result result) {
        DeleteLikeOrderResult value = result.getResult();
        switch (value) {
            case OK:
                model.onCompleteOrderDeleted(result.getOrder());
                break;

            case IO_EXCEPTION:
                model.onDeleteCompleteOrderConnectionError();
                break;

            case BACKEND_EXCEPTION:
                model.onDeleteCompleteOrderError();
                break;

            default:
                throw new IllegalStateException();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final CancelLikeOrderJob.Result result) {
        CancelLikeOrderResult value = result.getResult();
        switch (value) {
            case OK:
                model.onIncompleteOrderDeleted(result.getOrder());
                break;

            case IO_EXCEPTION:
                model.onCancelOrderConnectionError();
                break;

            case BACKEND_EXCEPTION:
                model.onCancelOrderError();
                break;

            default:
                throw new IllegalStateException();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LoadLikesResult result) {
        // NO_ORDERS is handled like OK, so an empty result still counts as a successful load.
        switch (result) {
            case OK:
            case NO_ORDERS:
                model.onOrdersLoaded();
                break;

            case IO_EXCEPTION:
                model.onOrdersLoadError();
                break;

            case BACKEND_EXCEPTION:
                model.onUpdateOrdersError();
                break;

            default:
                throw new IllegalStateException();
        }
    }


    @Override
    public void destroy() {
        // Afterwards these fields are null, so calls that use the model, manager or view throw
        // NullPointerException.
        AppEventBus.getDefault().unregister(this);
        manager = null;
        view = null;
        model = null;
    }


    @Override
    public void deleteOrder(final LikeOrder order) {
        handleOrder(order);
    }

    @Override
    public void placeOrder(final LikeOrder order) {
        // Requires the order to have a bid; unlike showQuestion, nothing here is null-checked.
        final QuestionLinkData qld = order.getLikeBid().getQuestionLinkData();
        final Bundle args = MakeOrderDialogFragmentImpl.putArgument(new Bundle(), qld, false);
        final MakeOrderDialogFragmentImpl dialog = new MakeOrderDialogFragmentImpl();
        dialog.setArguments(args);
        dialog.show(view.getChildFragmentManager(), "make_order_dialog");
    }
}
