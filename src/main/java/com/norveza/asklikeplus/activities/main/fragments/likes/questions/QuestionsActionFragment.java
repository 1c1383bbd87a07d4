/*
 * Fragment with a user or question link field and two buttons: one inserts the owner's short link,
 * the other hands the entered text to ActionClickListener. During view setup, the field is
 * prefilled with the short link currently selected in the shared ClientData. It also provides the
 * helpers the listeners use to pull a user name out of a URL, validate it and post QuestionsEvent
 * values on the app event bus.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;

import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.base.LazyInitFragment;
import com.norveza.asklikeplus.client.state.ClientData;

import events.AppEventBus;

public class QuestionsActionFragment extends LazyInitFragment {

    @BindView(R.id.setSelfURLImageButton)
    ImageButton insertSelfURLImageButton;

    @BindView(R.id.loadImageButton)
    ImageButton actionImageButton;
    @BindView(R.id.userURLEditText)
    EditText editText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_questions_action;
    }

    @Override
    protected boolean isInitButterKnife() {
        return true;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        editText.setMaxLines(1);
        insertSelfURLImageButton.setOnClickListener(new InsertSelfUrlClickListener(this));
        actionImageButton.setOnClickListener(new ActionClickListener(this));
        String shortLink = getClientInstance().getShortLink2();
        if (shortLink != null && !shortLink.isEmpty()) {
            editText.setText(shortLink);
        }
    }

    final String extractUserName(String url) {
        if (url == null) return "";
        String[] split = url.split("/");
        String result = split[split.length - 1];
        if (result.contains("@")) result = result.replace("@", "");
        return result;
    }

    boolean isValidUserName(String userName) {
        // Needs one or more ASCII letters, digits or underscores, so the "" returned for null
        // input fails.
        return userName.matches("[0-9a-zA-Z_]+");
    }

    final boolean canPostEvent() {
        return AppEventBus.getInstance().isRegistered(QuestionsEvent.class);
    }

    static ClientData getClientInstance() {
        return ClientData.getInstance();
    }

    static void postEvent(QuestionsEvent event) {
        AppEventBus.getInstance().post(event);
    }
}
