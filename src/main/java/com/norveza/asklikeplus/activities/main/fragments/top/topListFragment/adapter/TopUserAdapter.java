/*
 * Feeds a list of top users into a RecyclerView. Item holders come from a pool that a background
 * thread pre-fills, and a new holder is inflated when the pool has none. The like bitmap is
 * decoded once and shared by pooled and freshly inflated holders alike. setUsers replaces the data
 * and rebinds everything. release empties the list, stops the pool's worker and recycles the
 * shared bitmap.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.topListFragment.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanmelor.asklikesdk.backend.workers.top.data.TopUser;
import com.norveza.asklikeplus.R;

import java.util.ArrayList;
import java.util.List;

public class TopUserAdapter extends RecyclerView.Adapter<TopUserViewHolder> {
    private final List<TopUser> users;
    private Bitmap likeBitmap = null;
    private LayoutInflater inflater;
    private ViewHolderPool pool;

    public TopUserAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
        this.users = new ArrayList<>();
        // The bitmap is decoded before the pool is built because the pool's constructor starts a
        // worker that reads this bitmap straight away.
        this.likeBitmap = BitmapFactory.decodeResource(inflater.getContext().getResources(), R.drawable.ic_like_poins_white);
        pool = new ViewHolderPool(likeBitmap, inflater);
    }

    public void setUsers(final List<TopUser> users) {
        // Copies the users into the adapter's own list, so later changes to the caller's list do
        // not show until setUsers is called again.
        this.users.clear();
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    @Override
    public TopUserViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return obtainHolder(parent, viewType);
    }

    public TopUserViewHolder obtainHolder(final ViewGroup parent, final int viewType) {
        TopUserViewHolder holder = pool.obtain();
        if (holder == null) {
            final View view = inflater.inflate(R.layout.view_top_user, null);
            holder = new TopUserViewHolder(likeBitmap, view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final TopUserViewHolder holder, final int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(final TopUserViewHolder holder, final int position) {
        holder.bind(users.get(position));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public void release() {
        users.clear();
        pool.stopWorker();
        likeBitmap.recycle();
        notifyDataSetChanged();
    }
}
