/*
 * Extends the design library TabLayout. setViewPager links the tabs to the pager and registers a
 * listener that recolours on every page selection, and setCustomTabColorizer stores the colour
 * source and recolours at once. Both paths end in applyColors, which does nothing until a
 * colorizer is set, so the two setters may be called in either order.
 */
package utils.slidingtabscolors.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Tab strip with one tab per page of a ViewPager (titles from the adapter); the indicator and the
 * dividers between tabs take the colours a TabColorizer gives for the selected page.
 */
public class SlidingTabLayout extends TabLayout {

    private TabColorizer colorizer;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                applyColors(position);
            }
        });
        // Colours the page already showing, since the listener only fires on later selections.
        applyColors(viewPager.getCurrentItem());
    }

    public void setCustomTabColorizer(TabColorizer colorizer) {
        this.colorizer = colorizer;
        applyColors(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    private void applyColors(int position) {
        if (colorizer == null) {
            return;
        }
        setSelectedTabIndicatorColor(colorizer.getIndicatorColor(position));
        // The first child is taken to be the LinearLayout holding the tabs; if it is anything
        // else, only the indicator colour changes.
        View strip = getChildAt(0);
        if (strip instanceof LinearLayout) {
            float density = getResources().getDisplayMetrics().density;
            GradientDrawable divider = new GradientDrawable();
            divider.setColor(colorizer.getDividerColor(position));
            // The divider is about one dp wide and at least 1px: a density of 2.625 rounds to 3px.
            divider.setSize(Math.max(1, Math.round(density)), 1);
            LinearLayout tabs = (LinearLayout) strip;
            tabs.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            tabs.setDividerPadding(Math.round(12 * density));
            tabs.setDividerDrawable(divider);
        }
    }
}
