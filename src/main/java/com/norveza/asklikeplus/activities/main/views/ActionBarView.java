package com.norveza.asklikeplus.activities.main.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norveza.asklikeplus.R;

/**
 * Custom view of the main action bar: the user's like-points balance (layout view_action_bar, its
 * text in likePointsTextView). A click on it opens the purchases.
 */
public class ActionBarView extends FrameLayout {

    private TextView likePointsTextView;

    public ActionBarView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_action_bar, this, true);
        likePointsTextView = (TextView) findViewById(R.id.likePointsTextView);
    }

    public void setLikePoints(String likePoints) {
        if (likePointsTextView != null) {
            likePointsTextView.setText(likePoints);
        }
    }

    /** Drops the click listener and the child reference; the view shows nothing new afterwards. */
    public void release() {
        setOnClickListener(null);
        likePointsTextView = null;
    }
}
