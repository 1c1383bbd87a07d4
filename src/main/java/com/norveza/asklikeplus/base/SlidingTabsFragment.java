/*
 * Fragment that hosts a ViewPager under a SlidingTabLayout strip and takes its pages from an
 * adapter that each subclass builds. The adapter gets the application context and the child
 * fragment manager, so page fragments are nested in this one, and it also serves as the tab
 * colorizer. The strip background comes from a drawable resource supplied by the subclass, or
 * falls back to a fixed color.
 */
package com.norveza.asklikeplus.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norveza.asklikeplus.R;

import utils.FontUtils;
import utils.slidingtabscolors.view.SlidingTabLayout;
import utils.slidingtabscolors.view.TabColorizer;

public abstract class SlidingTabsFragment extends Fragment {

  protected ViewPager viewPager;

  protected FragmentPagerAdapter adapter;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_sliding_tabs, container, false);

    adapter = getFragmentPagerAdapter(getApplicationContext(), getChildFragmentManager());

    viewPager = (ViewPager) view.findViewById(R.id.viewPager);
    // Keeps two pages on each side of the current one, so with three tabs no page is destroyed
    // while swiping.
    viewPager.setOffscreenPageLimit(2); // keep alive, not recreation
    viewPager.setAdapter(adapter);

    SlidingTabLayout slidingTabLayout =
        (SlidingTabLayout) view.findViewById(R.id.sliding_tabs);
    slidingTabLayout.setViewPager(viewPager);

    // The adapter must also implement TabColorizer, otherwise this cast throws ClassCastException.
    slidingTabLayout.setCustomTabColorizer((TabColorizer) adapter);

    int tabBackgroundResource = getTabBackgroundResource();
    // -1 is the no-resource value returned by the default getTabBackgroundResource.
    if (tabBackgroundResource != -1) {
      slidingTabLayout.setBackgroundResource(tabBackgroundResource);
    } else {
      slidingTabLayout.setBackgroundColor(getBackgroundTabsColor());
    }
    FontUtils.applyFontToViews(R.string.font_roboto_light, new View[]{view});
    return view;
  }

  protected abstract FragmentPagerAdapter getFragmentPagerAdapter(Context context, FragmentManager fm);

  protected Context getApplicationContext() {
    // Needs the fragment to be attached, because getActivity returns null otherwise.
    return getActivity().getApplicationContext();
  }

  protected int getTabBackgroundResource() {
    return -1;
  }

  private int getBackgroundTabsColor() {
    return getResources().getColor(R.color.fra_slidingTabs_background);
  }
}
