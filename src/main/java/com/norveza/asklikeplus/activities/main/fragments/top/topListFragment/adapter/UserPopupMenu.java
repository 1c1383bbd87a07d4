/*
 * Shows a popup list of actions, anchored to the tapped button, for the top user the card
 * currently shows. The popup and its adapter are built on the first click from the anchor's
 * context, sized to its widest row, and then reused; each later click toggles it open or closed.
 * Row positions map to actions in the order the items were supplied: position 0 opens the user's
 * web profile and position 1 copies its address to the clipboard. setTopUser is called on every
 * bind, so an action always uses whichever user was bound last.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.topListFragment.adapter;

import android.content.Context;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import com.lanmelor.asklikesdk.backend.workers.top.data.TopUser;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.ui.AppEventBus;

import java.util.List;

import utils.ClipboardUtils;
import utils.share.ShareIntents;

class UserPopupMenu implements View.OnClickListener {
    /**
     * May be null; each action checks it and logs an error instead of acting.
     */
    TopUser topUser;

    private ListPopupWindow popupWindow;
    private PopupMenuAdapter adapter;
    private List<String> items;

    public void setTopUser(TopUser topUser) {
        this.topUser = topUser;
    }

    public UserPopupMenu(List<String> items) {
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        // Lazy creation means the first click both builds and shows the popup.
        if (popupWindow == null || adapter == null) {
            createPopup(v);
        }

        // A click on the anchor while the popup is open closes it instead of reopening it.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else{
            popupWindow.setAnchorView(v);
            popupWindow.show();
        }
    }

    // Width of the widest item plus padding
    private int measureContentWidth(Context context, ListAdapter listAdapter) {
        ViewGroup mMeasureParent = null;
        int maxWidth = 0;
        View itemView = null;
        int itemType = 0;

        final ListAdapter adapter = listAdapter;
        final int widthMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int count = adapter.getCount();
        // Each row is measured with no width or height limit, so it reports the width it wants.
        for (int i = 0; i < count; i++) {
            final int positionType = adapter.getItemViewType(i);
            // A row view is reused only for rows of the same view type; a type change drops it so
            // the adapter inflates a fresh one.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }

            if (mMeasureParent == null) {
                mMeasureParent = new FrameLayout(context);
            }

            itemView = adapter.getView(i, itemView, mMeasureParent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);

            final int itemWidth = itemView.getMeasuredWidth();

            if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
        }

        // With two rows measuring 180 and 220 px, the result is 260 px.
        return maxWidth + 40;
    }

    private void createPopup(final View anchorView) {
        final Context context = anchorView.getContext();

        adapter = new PopupMenuAdapter(context, items);
        popupWindow = new ListPopupWindow(context);
        popupWindow.setAdapter(adapter);
        // The width is fixed once at creation from the measured rows.
        popupWindow.setWidth(measureContentWidth(context, adapter));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes before the chosen action runs.
                popupWindow.dismiss();
                // Positions follow the order of the items list passed in; any other position
                // throws with the position in the message.
                switch (position) {
                    case 0:
                        if (topUser != null) {
                            // The web profile address is a fixed site prefix followed by the
                            // user's short link.
                            String webUrl = "https://m.ask.fm/" + topUser.getUserShortLink();
                            ShareIntents.openUri(context, webUrl);
                        } else {
                            TopUserViewHolder.logError("Не удалось перейти на страницу в аске, topUser [null]!");
                        }
                        break;
                    case 1:
                        if (topUser != null) {
                            String url = "https://m.ask.fm/" + topUser.getUserShortLink();
                            // The copy helper reports success as a boolean, which picks the
                            // success or the error message.
                            if (ClipboardUtils.copyToClipboard("User url", url, context)) {
                                AppEventBus.showMessage(R.string.userLinkHasBeenCopiedTxt);
                            } else {
                                AppEventBus.showMessage(R.string.errorWhileCopingUserLinkMsg);
                            }
                        } else {
                            TopUserViewHolder.logError("Не удалось скопировать на страницу в аске, topUser [null]!");
                        }
                        break;
                    default:
                        throw new UnsupportedOperationException("position = " + position);
                }
            }
        });
    }
}
