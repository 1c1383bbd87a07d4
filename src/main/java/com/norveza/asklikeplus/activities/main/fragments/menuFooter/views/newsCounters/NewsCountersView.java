/*
 * Shows a horizontal strip of counter badges. Each CounterItem gets a CounterRow with an icon and,
 * when the CountersManager reports unseen items, a count capped at maxCount. Styling is read from
 * XML attributes in the constructor and copied into each row as it is created. setCountersManager
 * registers the view as listener, setItems syncs rows with the item list, and each change callback
 * or icon click reruns onCountersChanged, which shows, hides and rebinds rows in place. Title and
 * footer views follow this view's visibility.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuFooter.views.newsCounters;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norveza.asklikeplus.R;

import java.util.ArrayList;
import java.util.List;

import utils.InitFlag;

public class NewsCountersView extends LinearLayout implements CountersListener, ItemClickListener {
    /**
     * readAttributes and initView each run their body only when their guard's checkAndSet returns
     * false.
     */
    private final InitFlag layoutGuard = new InitFlag();
    private final InitFlag attributeGuard = new InitFlag();
    /**
     * items and rows stay index-aligned: row i displays item i, and the rows' containers are the
     * only children of this layout.
     */
    private final List<CounterItem> items = new ArrayList<>();
    private final List<CounterRow> rows = new ArrayList<>();
    private CountersManager countersManager;
    private View titleView, footerView;
    /**
     * Package-private styling that CounterRow reads when a row is built; textSize, translationY
     * and all paddings are in pixels.
     */
    int backgroundColor = Color.RED;
    int textColor = Color.WHITE;
    int textSize;
    int textPaddingLeft = 0;
    int textPaddingRight = 0;
    int textPaddingTop = 0;
    int textPaddingBottom = 0;
    int containerPaddingLeft = 0;
    int containerPaddingRight = 0;
    int containerPaddingTop = 0;
    int containerPaddingBottom = 0;
    /**
     * Counts above this cap show as the cap followed by a plus sign.
     */
    private int maxCount = 10;
    int translationY = 0;

    public NewsCountersView(Context context) {
        super(context);
        readAttributes(context, null);
        initView();
    }

    public NewsCountersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initView();
    }

    public NewsCountersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initView();
    }

    @TargetApi(21)
    public NewsCountersView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        initView();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attributeGuard.checkAndSet()) return;

        float defaultTextSize = 12f;
        // The default text size is 12dp converted to pixels, for example 24px at a density of 2.
        // It remains in use when attrs is null or does not set a size.
        textSize = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultTextSize, getResources().getDisplayMetrics());

        if (attrs == null) return;

        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.NewsCountersView, 0, 0);

        // Styleable indices follow the NewsCountersView attribute order.
        try {
            backgroundColor = array.getColor(0, backgroundColor);
            textColor = array.getColor(1, textColor);
            textSize = array.getDimensionPixelSize(2, textSize);
            textPaddingLeft = array.getDimensionPixelSize(3, textPaddingLeft);
            textPaddingRight = array.getDimensionPixelSize(4, textPaddingRight);
            textPaddingTop = array.getDimensionPixelSize(5, textPaddingTop);
            textPaddingBottom = array.getDimensionPixelSize(6, textPaddingBottom);
            containerPaddingLeft = array.getDimensionPixelSize(7, containerPaddingLeft);
            containerPaddingRight = array.getDimensionPixelSize(8, containerPaddingRight);
            containerPaddingTop = array.getDimensionPixelSize(9, containerPaddingTop);
            containerPaddingBottom = array.getDimensionPixelSize(10, containerPaddingBottom);
            maxCount = array.getInteger(11, maxCount);
            translationY = array.getDimensionPixelSize(12, translationY);
        } finally {
            array.recycle();
        }
    }

    private void initView() {
        if (layoutGuard.checkAndSet()) return;

        setGravity(Gravity.CENTER);
        // The strip fills the parent's width and wraps the height of its rows, which sit side by
        // side.
        setLayoutParams(createLayoutParams());
        setOrientation(LinearLayout.HORIZONTAL);
        setPadding(0, 0, 0, 0);
    }

    private LayoutParams createLayoutParams() {
        return new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Title and footer only mirror visibility changes made after they are set; the current
     * visibility is not applied to them here.
     */
    public void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        if (titleView != null)
            titleView.setVisibility(visibility);
        if (footerView != null)
            footerView.setVisibility(visibility);
    }

    public void setCountersManager(CountersManager manager) {
        if (countersManager != null) {
            countersManager.setListener(null);
        }

        // Assign before registering: DefaultCountersManager.setListener calls onCountersChanged
        // right away, and that reads countersManager. manager must not be null.
        countersManager = manager;
        manager.setListener(this);
    }

    /**
     * Call this after setCountersManager when passing items, because the refresh queries the
     * manager for every item; a null or empty list removes all rows.
     */
    public void setItems(List<CounterItem> items) {
        this.items.clear();

        if (items != null && items.size() != 0) {
            this.items.addAll(items);
        }

        refreshRows();
    }

    private void refreshRows() {
        // Rows must be synced first, so that onCountersChanged finds a row for every item index.
        syncRowCount();
        onCountersChanged();
    }

    /**
     * Rows and child views are kept in step; any other child added to this layout makes this
     * throw. New rows are appended, and surplus rows are removed from the end.
     */
    private void syncRowCount() {
        if (rows.size() != getChildCount()) {
            throw new IllegalStateException();
        }

        // Example: 3 items and 5 rows give -2, so the last two rows are removed; 4 items and 1 row
        // give 3, so three rows are added.
        int delta = items.size() - rows.size();

        if (delta > 0) {
            for (int i = 0; i < delta; i++) {
                CounterRow row = new CounterRow(this, getContext());
                rows.add(row);
                addView(row.container);
            }
        } else if (delta < 0) {
            for (int i = 0; i < Math.abs(delta); i++) {
                CounterRow row = rows.remove(rows.size() - 1);
                removeView(row.container);
                // The dropped row's bindings, text, icon and children are cleared before it is
                // discarded.
                row.boundIcon = -1;
                row.boundHash = -1;
                row.countText.setText("");
                row.icon.setImageDrawable(null);
                row.container.removeAllViews();
            }
        }
    }

    @Override
    public void onCountersChanged() {
        for (int i = 0; i < items.size(); i++) {
            CounterRow row = rows.get(i);
            CounterItem item = items.get(i);

            boolean visible = countersManager.isVisible(item.key);

            if (visible) {
                Log.d("NewsCountersView", "item: " + item.key + " visible");
                if (row.container.getVisibility() != View.VISIBLE) {
                    row.container.setVisibility(View.VISIBLE);
                }

                int count = countersManager.getCount(item.key);

                // INVISIBLE keeps the badge's space, so the icon stays at the same place whether
                // or not a count shows.
                if (count == 0) {
                    row.countText.setText("");
                    row.countText.setVisibility(INVISIBLE);
                } else if (count > maxCount) {
                    row.countText.setText(String.valueOf(maxCount) + "+");
                    row.countText.setVisibility(VISIBLE);
                } else {
                    String countString = String.valueOf(count);
                    row.countText.setText(countString);
                    row.countText.setVisibility(VISIBLE);
                }

                int resId = item.iconResId;
                int hash = item.hashCode();

                // The icon and click wrapper are reset only when the item bound to this row
                // changes, not on every refresh; the wrapper keeps position i for the click
                // callback.
                if (row.boundIcon == -1
                        || row.boundIcon != resId
                        || row.boundHash == -1
                        || row.boundHash != hash
                    ) {
                    row.boundIcon = resId;
                    row.boundHash = hash;
                    row.icon.setImageResource(resId);
                    row.icon.setOnClickListener(new PositionClickWrapper(item.listener, this, i));
                }
            } else {
                // GONE removes the row from the layout entirely, and clearing the bound ids forces
                // a full rebind once the row is visible again.
                if (row.container.getVisibility() != View.GONE) {
                    row.container.setVisibility(View.GONE);
                }

                row.boundIcon = -1;
                row.boundHash = -1;
                row.icon.setImageDrawable(null);
                row.countText.setText("");
            }
        }
    }

    @Override
    public void onItemClicked(int position) {
        // With DefaultCountersManager, storing the current total makes getCount return 0 until the
        // source total grows. For example, a badge of 3 over a total of 7 clears once 7 is stored.
        countersManager.markSeen(items.get(position).key);
        onCountersChanged();
    }
}
