/*
 * Lists boost purchases as cards in a RecyclerView and gives each card an icon, a check icon and a
 * background colour picked in a six-step cycle from its position. updateItems replaces the whole
 * list in the given order, while updateItem swaps one entry by id and re-sorts the list by
 * access-level rank. Each ViewHolder fills its card from a BoostPurchase and marks the card whose
 * rank matches the client profile's rank. It reports taps to the ItemClickListener with the
 * purchase, the tapped view and the position from the last bind.
 */
package com.norveza.asklikeplus.activities.purchases.fragments.boosts;

import android.annotation.SuppressLint;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.client.state.ClientData;
import com.norveza.asklikeplus.models.purchases.entities.BoostPurchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BoostPurchasesAdapter extends RecyclerView.Adapter<BoostPurchasesAdapter.ViewHolder> {

    /**
     * Length of both icon tables; positions wrap around modulo this count.
     */
    private static final int DRAWABLES_COUNT = 6;

    private static final int[] ICONS_IDS = new int[]{
            R.drawable.ic_boost_purchase_0,
            R.drawable.ic_boost_purchase_1,
            R.drawable.ic_boost_purchase_2,
            R.drawable.ic_boost_purchase_3,
            R.drawable.ic_boost_purchase_4,
            R.drawable.ic_boost_purchase_5
    };

    private static final int[] CHECK_ICONS_IDS = new int[]{
            R.drawable.ic_boost_purchased_0,
            R.drawable.ic_boost_purchased_1,
            R.drawable.ic_boost_purchased_2,
            R.drawable.ic_boost_purchased_3,
            R.drawable.ic_boost_purchased_4,
            R.drawable.ic_boost_purchased_5
    };

    /**
     * Read from the boosts_background_colors resource; it needs at least DRAWABLES_COUNT entries,
     * because onBindViewHolder indexes it with values up to DRAWABLES_COUNT - 1.
     */
    private final int[] COLORS;

    private final List<BoostPurchase> items = new ArrayList<>();
    private final LayoutInflater inflater;
    private final ItemClickListener listener;

    public BoostPurchasesAdapter(AppCompatActivity activity, LayoutInflater inflater, ItemClickListener listener) {
        this.inflater = inflater;
        this.listener = listener;
        this.COLORS = activity.getResources().getIntArray(R.array.boosts_background_colors);
    }

    @SuppressLint("InflateParams")
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params on the root of view_boost_purchase are
        // not applied; SuppressLint silences the lint warning about this.
        return new ViewHolder(inflater.inflate(R.layout.view_boost_purchase, null), listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Example: position 7 gives 7 % 6 = 1, so the card uses ICONS_IDS[1], CHECK_ICONS_IDS[1]
        // and COLORS[1], the same look as position 1.
        int resPos = position % DRAWABLES_COUNT;
        holder.setData(
                getItem(position),
                ICONS_IDS[resPos],
                CHECK_ICONS_IDS[resPos],
                COLORS[resPos],
                position
        );
    }

    private BoostPurchase getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Copies the new entries into the adapter's own list without sorting, so they are shown in the
     * given order until the next updateItem sorts them by rank.
     */
    public void updateItems(List<BoostPurchase> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Takes the first entry with the same id. If none matches, b stays null and remove(null)
     * removes nothing unless the list holds a null, so the item is just added. The item always
     * goes to the end first, and sort then moves it to its rank.
     */
    public void updateItem(BoostPurchase item) {
        BoostPurchase b = null;
        for (BoostPurchase i : items) {
            if (i.getId() == item.getId()) {
                b = i;
                break;
            }
        }
        items.remove(b);
        items.add(item);
        sort();
        notifyDataSetChanged();
    }

    private void sort() {
        // Sorts in ascending order of the product's access-level rank; Collections.sort is stable,
        // so entries with equal ranks keep their current relative order.
        Collections.sort(items, new Comparator<BoostPurchase>() {
            @Override
            public int compare(BoostPurchase lhs, BoostPurchase rhs) {
                return compare(lhs.product.getAccessLevelProperties().getRank(), rhs.product.getAccessLevelProperties().getRank());
            }

            // Int overload that returns -1, 0 or 1 by direct comparison, with no subtraction that
            // could overflow.
            public int compare(int lhs, int rhs) {
                return lhs < rhs ? -1 : (lhs == rhs ? 0 : 1);
            }
        });
    }

    public interface ItemClickListener {
        void onClickBuy(BoostPurchase boostPurchase, View view, int position);
    }

    /**
     * Holds one card's bound views plus the purchase and the resources chosen for its position;
     * clicks report nothing until setData has run, because data starts out null.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.titleTextView)
        TextView titleTextView;
        @BindView(R.id.descriptionTextView)
        TextView descriptionTextView;
        @BindView(R.id.iconImageView)
        ImageView iconImageView;
        @BindView(R.id.isHotOfferTextView)
        TextView isHotOfferTextView;
        @BindView(R.id.foregroundImageView)
        ImageView checkImageView;
        @BindView(R.id.priceTextView)
        TextView priceTextView;
        @BindView(R.id.cardView)
        CardView cardView;

        BoostPurchase data;
        private int icon;
        private int check;
        private int color;
        /**
         * The adapter position from the last setData call, passed to the listener unchanged; it is
         * only refreshed when the card is bound again.
         */
        int id = 0;

        public ViewHolder(View itemView, final ItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that come before the first setData are ignored.
                    if (data != null) {
                        listener.onClickBuy(data, v, id);
                    }
                }
            });
        }

        void setData(BoostPurchase data, int icon, int check, int color, int id) {
            this.data = data;
            this.icon = icon;
            this.check = check;
            this.color = color;
            this.id = id;
            updateView();
        }

        void updateView() {
            if (data != null) {
                updateTitle();
                updateFlags();
                updatePrice();
                updateCard();
                updateDescription();
            }
        }

        void updatePrice() {
            // A consumed purchase shows its price; any other purchase shows the confirm string.
            if (data.isConsumed) {
                priceTextView.setText(data.getPrice());
            } else {
                priceTextView.setText(R.string.confirm);
            }

        }

        void updateFlags() {
            isHotOfferTextView.setVisibility(data.product.isHotOffer() ? View.VISIBLE : View.GONE);
        }

        void updateCard() {
            // Only the card matching the profile's current rank shows the check overlay, but every
            // card gets its icon and background colour.
            if (isCurrentRank()) {
                checkImageView.setImageResource(check);
                checkImageView.setVisibility(View.VISIBLE);
            } else {
                checkImageView.setVisibility(View.GONE);
            }
            iconImageView.setImageResource(icon);
            cardView.setCardBackgroundColor(color);
        }

        boolean isCurrentRank() {
            // Reads the profile from the ClientData singleton on each call, so a rank change shows
            // on a card only after it is bound again.
            return ClientData.getInstance().getProfile().getAccessLevelProperties().getRank() == data.product.getAccessLevelProperties().getRank();
        }

        void updateTitle() {
            // String.valueOf turns a null title into the text "null", and Html.fromHtml then
            // renders any markup in the string.
            String s = String.valueOf(data.getTitle());
            titleTextView.setText(Html.fromHtml(s));
        }

        void updateDescription() {
            String s = String.valueOf(data.getDescription());
            descriptionTextView.setText(Html.fromHtml(s));
        }
    }
}
