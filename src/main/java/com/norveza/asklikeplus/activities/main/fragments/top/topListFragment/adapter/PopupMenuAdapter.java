/*
 * Array adapter for the popup menu rows, using the list_item layout with its textView. Each row
 * view returned by the superclass gets the regular Roboto font applied before it is handed back.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.topListFragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.norveza.asklikeplus.R;

import java.util.List;

import utils.FontUtils;

class PopupMenuAdapter extends ArrayAdapter<String> {
    public PopupMenuAdapter(Context context, List<String> objects) {
        super(context, R.layout.list_item, R.id.textView, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        FontUtils.applyFontToViews(R.string.font_roboto_regular, v);
        return v;
    }
}
