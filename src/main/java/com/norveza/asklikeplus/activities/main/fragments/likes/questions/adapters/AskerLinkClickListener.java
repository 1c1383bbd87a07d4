/*
 * Copies the asker's profile link to the clipboard when a row's asker button is tapped, and
 * reports the result with a short toast.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions.adapters;

import android.view.View;
import android.widget.Toast;

import com.lanmelor.asklikesdk.ask.data.QuestionAskerData;
import com.norveza.asklikeplus.R;

import utils.ClipboardUtils;

class AskerLinkClickListener implements View.OnClickListener {

    final QuestionViewHolder holder;
    final QuestionAskerData asker;

    AskerLinkClickListener(QuestionViewHolder holder, QuestionAskerData asker) {
        this.holder = holder;
        this.asker = asker;
    }

    @Override
    public void onClick(View view) {
        try {
            // The link is a fixed profile URL prefix followed by the asker's short link, stored
            // under the clip label "asker". A NullPointerException anywhere here is printed, and
            // no toast appears.
            boolean result = ClipboardUtils.copyToClipboard("asker", "https://m.ask.fm/" + asker.getProfileShortLink(), view.getContext());
            if (result) {
                Toast.makeText(view.getContext(), R.string.askerLinkCopiedMsg, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(view.getContext(), R.string.errorWhileCopiedAskerLinkMsg, Toast.LENGTH_SHORT).show();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            // do nithing
        }
    }
}
