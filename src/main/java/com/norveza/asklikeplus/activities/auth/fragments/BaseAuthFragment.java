/*
 * Makes each auth fragment register itself with the hosting AuthActivity as soon as its view is
 * created.
 */
package com.norveza.asklikeplus.activities.auth.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norveza.asklikeplus.activities.auth.AuthActivity;
import com.norveza.asklikeplus.base.LazyInitFragment;

public abstract class BaseAuthFragment extends LazyInitFragment {
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The finally block registers the fragment even when view creation throws; the exception
        // still propagates afterward.
        try {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        finally {
            ((AuthActivity) getActivity()).attachFragment(this);
        }
    }
}
