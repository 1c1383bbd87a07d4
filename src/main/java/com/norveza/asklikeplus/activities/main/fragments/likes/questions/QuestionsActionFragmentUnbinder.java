/*
 * Assigns the three view fields of QuestionsActionFragment when constructed and sets them back to
 * null on unbind. Between those points the fields hold views, so the fragment must not use them
 * before binding or after unbinding.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions;

import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norveza.asklikeplus.R;

/**
 * ButterKnife binding for {@link QuestionsActionFragment}.
 */
public class QuestionsActionFragmentUnbinder<T extends QuestionsActionFragment> implements Unbinder {
    protected T target;

    public QuestionsActionFragmentUnbinder(T target, Finder finder, Object obj) {
        this.target = target;
        // Each lookup is required, so a layout missing the id, or holding another view type there,
        // fails at bind time rather than leaving a null field.
        target.insertSelfURLImageButton = finder.findRequiredViewAsType(obj, R.id.setSelfURLImageButton, "field 'insertSelfURLImageButton'", ImageButton.class);
        target.actionImageButton = finder.findRequiredViewAsType(obj, R.id.loadImageButton, "field 'actionImageButton'", ImageButton.class);
        target.editText = finder.findRequiredViewAsType(obj, R.id.userURLEditText, "field 'editText'", EditText.class);
    }

    @Override
    public void unbind() {
        T local = this.target;
        // Target is cleared on the first unbind, so a second call throws.
        if (local == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        local.insertSelfURLImageButton = null;
        local.actionImageButton = null;
        local.editText = null;
        this.target = null;
    }
}
