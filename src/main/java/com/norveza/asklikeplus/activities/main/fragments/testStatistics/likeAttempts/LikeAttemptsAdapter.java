package com.norveza.asklikeplus.activities.main.fragments.testStatistics.likeAttempts;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norveza.asklikeplus.data.attempts.AttemptsStorage;
import com.norveza.asklikeplus.data.attempts.LikeAttempt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import utils.async.MainThreadExecutor;

public class LikeAttemptsAdapter extends RecyclerView.Adapter<LikeAttemptViewHolder> {

    /**
     * With one worker thread, loads run one at a time in the order submitted, so results are
     * posted in that order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Read and replaced only on the main thread, through updateItems and the RecyclerView
     * callbacks.
     */
    private final List<LikeAttempt> attempts = new ArrayList<>();

    /**
     * Volatile because destroy() runs on the main thread while the worker thread reads it.
     */
    volatile boolean destroyed = false;
    private LayoutInflater inflater;

    private AttemptsLoadedListener listener;

    public LikeAttemptsAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public LikeAttemptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LikeAttemptViewHolder(createTextView());
    }

    private View createTextView() {
        return new TextView(inflater.getContext());
    }

    @Override
    public void onBindViewHolder(LikeAttemptViewHolder holder, int position) {
        holder.bind(attempts.get(position));
    }

    @Override
    public int getItemCount() {
        return attempts.size();
    }

    public void loadAttempts() {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                final List<LikeAttempt> list = AttemptsStorage.getInstance().getAttempts();
                // Checked again on the main thread below, since destroy() can run between this
                // post and the post running.
                if (!destroyed) {
                    MainThreadExecutor.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            if (!destroyed) {
                                updateItems(list);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Replaces the whole list, so an empty result clears the screen. The listener runs after the
     * notify, so refreshing stops once the new data is shown.
     */
    private void updateItems(List<LikeAttempt> list) {
        attempts.clear();
        attempts.addAll(list);
        notifyDataSetChanged();
        if (listener != null) {
            listener.onAttemptsLoaded();
        }
    }

    public void setListener(AttemptsLoadedListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        destroyed = true;
        executor.shutdownNow();
    }
}
