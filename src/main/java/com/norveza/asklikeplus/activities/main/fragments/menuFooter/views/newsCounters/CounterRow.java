/*
 * Builds the views of one counter slot inside NewsCountersView: a vertical container that holds a
 * count badge above an icon, styled from the owner's attribute fields when the row is built.
 * NewsCountersView keeps the rows, writes the count text and icon, and uses boundIcon and
 * boundHash to skip rebinding an icon whose item has not changed.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuFooter.views.newsCounters;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import views.OvalTextDrawable;

class CounterRow {
    final LinearLayout container;
    final ImageView icon;
    final NewsCountersView owner;
    final TextView countText;
    /**
     * Resource id and item hash last bound to the icon; -1 means nothing is bound and forces a
     * rebind on the next refresh.
     */
    int boundIcon;
    int boundHash;

    CounterRow(NewsCountersView owner, Context context) {
        this.owner = owner;
        this.boundIcon = -1;
        this.boundHash = -1;
        // owner must be assigned before these factory calls, because they read its padding, color
        // and size fields.
        container = createContainer(context);
        countText = createCountText(context);
        icon = createIcon(context);
        // Adding the count text first places it above the icon in the vertical container.
        container.addView(countText);
        container.addView(icon);
    }

    private LinearLayout createContainer(Context context) {
        LinearLayout container = new LinearLayout(context);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(containerParams);
        container.setGravity(Gravity.CENTER);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setVisibility(View.VISIBLE);
        container.setPadding(
                owner.containerPaddingLeft,
                owner.containerPaddingTop,
                owner.containerPaddingRight,
                owner.containerPaddingBottom);

        return container;
    }

    private ImageView createIcon(Context context) {
        ImageView icon = new ImageView(context);
        icon.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        return icon;
    }

    private TextView createCountText(Context context) {
        OvalTextDrawable countText = new OvalTextDrawable(context);
        countText.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        // Styles are copied here once, so later changes to the owner's fields leave rows that
        // already exist as they are.
        countText.setBackgroundColor(owner.backgroundColor);
        countText.setTextColor(owner.textColor);
        // owner.textSize is already in pixels, so the pixel unit keeps it from being scaled a
        // second time.
        countText.setTextSize(TypedValue.COMPLEX_UNIT_PX, owner.textSize);
        countText.setTranslationY((float)owner.translationY);
        countText.setPadding(
                owner.textPaddingLeft,
                owner.textPaddingTop,
                owner.textPaddingRight,
                owner.textPaddingBottom);

        return countText;
    }
}
