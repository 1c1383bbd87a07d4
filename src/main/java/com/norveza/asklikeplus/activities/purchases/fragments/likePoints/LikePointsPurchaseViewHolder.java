/*
 * RecyclerView row for one like-points purchase. setData stores the purchase and its adapter
 * position, then fills in the points count, discount badge, price and HTML description. The
 * discount step also picks between two looks through invalidateState. With a discount, the row
 * uses priceTextView1, tighter right padding and a colored right panel; without one, it uses
 * priceTextView2 and a transparent panel. A card tap sends the stored purchase and position to the
 * listener's onBuy.
 */
package com.norveza.asklikeplus.activities.purchases.fragments.likePoints;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanmelor.asklikesdk.backend.workers.products.LikePointsProduct;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.models.purchases.entities.LikePointsPurchase;

import java.util.Locale;

import utils.DisplayUtils;
import utils.FontUtils;

@SuppressWarnings("unused")
class LikePointsPurchaseViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.cardView)    CardView cardView;
    @BindView(R.id.pointsCountTextView) TextView pointsCountTextView;
    @BindView(R.id.takeOffTextView) TextView takeOffTextView;
    @BindView(R.id.descriptionTopSpace) View descriptionTopSpace;
    @BindView(R.id.descriptionTextView) TextView descriptionTextView;
    @BindView(R.id.descriptionBottomSpace) View descriptionBottomSpace;
    @BindView(R.id.priceTextView1)  TextView priceTextView1;
    @BindView(R.id.priceTextView2)  TextView priceTextView2;
    @BindView(R.id.rightFrameLayout) FrameLayout rightFrameLayout;

    private final Context context;
    /**
     * Null until the first setData; the card click does nothing while it is null.
     */
    LikePointsPurchase data;
    /**
     * Adapter position from the last bind, passed back with every click.
     */
    int id;

    /*
        Constructors, initializations
     */

    LikePointsPurchaseViewHolder(View itemView, final LikePointsProductClickListener listener) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        this.context = itemView.getContext();
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) return;

                listener.onBuy(data, id);
            }
        });
        FontUtils.applyFontToViews(R.string.font_roboto_regular, itemView);
    }

    /* ----------------------------------------------------------------------------------------------
        Public methods
    ---------------------------------------------------------------------------------------------- */

    public void setData(LikePointsPurchase data, int iD) {
        this.data = data;
        this.id = iD;

        // updateTakeOffOnView must run after data is assigned because invalidateState reads
        // data.buildDescription and the product's hot-value lists.
        updatePointsCountOnView();
        updateTakeOffOnView();
        updatePriceOnView();
        updateDescriptionOnView();
    }

    /* ----------------------------------------------------------------------------------------------
        Private methods
    ---------------------------------------------------------------------------------------------- */

    @SuppressLint("SetTextI18n")
    private void updateTakeOffOnView() {
        boolean isNumeric = false;
        // The numeric product take-off decides the layout, while the string from data.getTakeOff
        // decides the badge text.
        if (data.product.getTakeOff() == 0) {
            invalidateState(false);

            takeOffTextView.setVisibility(View.GONE);

        } else {
            invalidateState(true);

            // A value counts as numeric only if parsing it and printing it back gives the same
            // text. For example, "30" becomes "-30%", while "05" (printed back as "5") or "Sale"
            // fails the check and is shown unchanged. Parse failures are swallowed and leave
            // isNumeric false.
            try {
                String take = data.getTakeOff();
                int takeOff = Integer.parseInt(take);
                String takeOff2 = Integer.valueOf(takeOff).toString();
                isNumeric = TextUtils.equals(take, takeOff2);

            } catch (Exception e) {/**/}

            if (isNumeric) {
                String take = String.format("-%s", data.getTakeOff()) + "%";
                takeOffTextView.setText(take);
            } else {
                takeOffTextView.setText(data.getTakeOff());
            }

            takeOffTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * isBold is true when the product's take-off is non-zero. With a discount, the bottom spacer
     * is always shown and the top one only when there is a description. Without one, the top
     * spacer is hidden and the bottom one appears only when there is a description.
     */
    private void invalidateState(boolean isBold) {
        if (isBold) {
            priceTextView1.setVisibility(View.VISIBLE);
            priceTextView2.setVisibility(View.GONE);

            descriptionBottomSpace.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(data.buildDescription())) {
                descriptionTopSpace.setVisibility(View.GONE);
            } else {
                descriptionTopSpace.setVisibility(View.VISIBLE);
            }

            // Right padding drops to 8dp here, against 16dp on all four sides in the other branch.
            pointsCountTextView.setPadding(
                    (int) DisplayUtils.dpToPx(16, context),
                    (int) DisplayUtils.dpToPx(16, context),
                    (int) DisplayUtils.dpToPx(8, context),
                    (int) DisplayUtils.dpToPx(16, context) );

            if (isHotValue(data)) {
                rightFrameLayout.setBackgroundColor(getColor(R.color.red_700));
            } else {
                rightFrameLayout.setBackgroundColor(getColor(R.color.amber_800));
            }

        } else {
            priceTextView1.setVisibility(View.GONE);
            priceTextView2.setVisibility(View.VISIBLE);

            descriptionTopSpace.setVisibility(View.GONE);

            if (TextUtils.isEmpty(data.buildDescription())) {
                descriptionBottomSpace.setVisibility(View.GONE);
            } else {
                descriptionBottomSpace.setVisibility(View.VISIBLE);
            }

            pointsCountTextView.setPadding(
                    (int) DisplayUtils.dpToPx(16, context),
                    (int) DisplayUtils.dpToPx(16, context),
                    (int) DisplayUtils.dpToPx(16, context),
                    (int) DisplayUtils.dpToPx(16, context) );

            rightFrameLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    private void updatePointsCountOnView() {
        String pointsText = "x" + data.getPointsToGet();

        pointsCountTextView.setText(pointsText);
    }

    private void updatePriceOnView() {
        // Unconsumed purchases show the confirm label in both price views, matching the fragment's
        // onBuy, which consumes such a purchase rather than buying it.
        if (data.isConsumed) {
            String price = data.getPrice();
            priceTextView1.setText(price);
            priceTextView2.setText(price);
        } else {
            priceTextView1.setText(R.string.confirm);
            priceTextView2.setText(R.string.confirm);
        }
    }

    private void updateDescriptionOnView() {
        String description = data.buildDescription();

        if (!TextUtils.isEmpty(description)) {
            descriptionTextView.setVisibility(View.VISIBLE);
            CharSequence htmlData = Html.fromHtml(description);
            descriptionTextView.setText(htmlData);
            // Gravity follows the TextView's line count as read immediately after setText: one
            // line is centered, anything else is start-aligned.
            if (descriptionTextView.getLineCount() == 1) {
                descriptionTextView.setGravity(Gravity.CENTER);
            } else {
                descriptionTextView.setGravity(Gravity.START);
            }
        } else {
            descriptionTextView.setVisibility(View.GONE);
            descriptionTextView.setText("");
        }
    }

    private int getColor(int colorId) {
        return context.getResources().getColor(colorId);
    }

    private String getString(int stringId) {
        return context.getString(stringId);
    }

    /**
     * Starts from the product's own flag, then checks the device locale's country code against two
     * whitespace-separated lists. The not-hot list is checked second, so it wins. For example,
     * with the product flag false, hot list "us de" and not-hot list "de", a device set to Germany
     * ("de") ends false and one set to the US ends true.
     */
    private static boolean isHotValue(LikePointsPurchase purchase) {
        LikePointsProduct product = purchase.product;

        String cStr = product.getHotValueForCountries();
        String[] cArr = cStr.split("\\s+");

        String cStr2 = product.getNotHotValueForCountries();
        String[] cArr2 = cStr2.split("\\s+");

        boolean res = product.isHotValue();

        String cc = Locale.getDefault().getCountry().trim().toLowerCase();

        for (String c : cArr) {
            if (equalsIgnoreCase(c, cc)) {
                res = true;
                break;
            }
        }

        for (String c : cArr2) {
            if (equalsIgnoreCase(c, cc)) {
                res = false;
                break;
            }
        }
        return res;
    }

    /**
     * Null on either side compares unequal instead of throwing.
     */
    private static boolean equalsIgnoreCase(String str1, String str2) {
        if (str1 != null && str2 != null) return str1.toLowerCase().equals(str2.toLowerCase());
        else return false;
    }
}
