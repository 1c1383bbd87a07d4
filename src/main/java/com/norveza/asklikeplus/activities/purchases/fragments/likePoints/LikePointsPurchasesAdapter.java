/*
 * RecyclerView adapter that keeps like-points purchases in a list sorted by points to get,
 * ascending. Each purchase is bound to a LikePointsPurchaseViewHolder that reports taps to the
 * shared listener. Every list-changing method except clear re-sorts afterwards, and updateItem is
 * the only one that also calls notifyDataSetChanged.
 */
package com.norveza.asklikeplus.activities.purchases.fragments.likePoints;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.models.purchases.entities.LikePointsPurchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@SuppressWarnings("unused")
class LikePointsPurchasesAdapter extends RecyclerView.Adapter<LikePointsPurchaseViewHolder> {

    private final LayoutInflater inflater;
    private final List<LikePointsPurchase> items = new ArrayList<>();
    private final LikePointsProductClickListener listener;

    public LikePointsPurchasesAdapter(LayoutInflater inflater, LikePointsProductClickListener listener) {
        // Both are required up front, so a missing inflater or listener fails here rather than at
        // the first bind.
        if (inflater == null || listener == null)
            throw new NullPointerException();

        this.inflater = inflater;
        this.listener = listener;
    }

    @Override
    @SuppressLint("InflateParams")
    public LikePointsPurchaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the item layout's own root layout params are not attached.
        View v = inflater.inflate(R.layout.view_like_points_purchase, null);
        return new LikePointsPurchaseViewHolder(v, listener);
    }

    @Override
    public void onBindViewHolder(LikePointsPurchaseViewHolder holder, int position) {
        // The adapter position doubles as the id handed back to the listener.
        holder.setData(getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void clear() {
        items.clear();
    }

    public void replace(LikePointsPurchase oldItem, LikePointsPurchase newItem) {
        items.remove(oldItem);
        items.add(newItem);

        sort();
    }

    public LikePointsPurchase getItem(int position) {
        return items.get(position);
    }

    public void updateItems(List<LikePointsPurchase> likePointsPurchases) {
        items.clear();
        items.addAll(likePointsPurchases);

        sort();
    }

    private void sort() {
        Collections.sort(items, new Comparator<LikePointsPurchase>() {
            @Override
            public int compare(LikePointsPurchase lhs, LikePointsPurchase rhs) {
                int pt1 = lhs.product.getPointsToGet();
                int pt2 = rhs.product.getPointsToGet();
                // For example, 500, 100 and 1000 points sort to 100, 500, 1000. Collections.sort
                // is stable, so equal counts keep their existing order.
                return pt1 < pt2 ? -1 : pt1 == pt2 ? 0 : 1;
            }
        });
    }

    public void updateItem(LikePointsPurchase purchase) {
        LikePointsPurchase item = null;
        for (LikePointsPurchase p : items) {
            if (p.getId() == purchase.getId()) {
                item = p;
                break;
            }
        }

        // Matching is by getId. If nothing matches, item stays null and the purchase is added as
        // an extra row before sorting.
        items.remove(item);
        items.add(purchase);
        sort();
        notifyDataSetChanged();
    }
}
