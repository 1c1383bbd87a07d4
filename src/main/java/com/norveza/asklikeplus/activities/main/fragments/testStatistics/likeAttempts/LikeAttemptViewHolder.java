/*
 * Shows one stored like attempt in a plain TextView row as multi-line text. The text holds the
 * take-task result and, for an OK result with an order attached, the order id and an ask.fm answer
 * link, then a dashed separator. Web links in the text are clickable and drawn in the theme's teal
 * color.
 */
package com.norveza.asklikeplus.activities.main.fragments.testStatistics.likeAttempts;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import com.lanmelor.asklikesdk.backend.workers.task.slots.TaskSlotResult;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.data.likes.LikeAttemptContainer;
import com.norveza.asklikeplus.data.likes.LikeTaskContainer;

class LikeAttemptViewHolder extends RecyclerView.ViewHolder {

    private TextView textView;
    /**
     * Reused across binds and cleared before each use, so rebinding a row allocates no new buffer.
     */
    private final StringBuilder builder = new StringBuilder();

    public LikeAttemptViewHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView;
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setAutoLinkMask(Linkify.WEB_URLS);
        textView.setLinksClickable(true);
        Context context = textView.getContext();
        // API 23 added the theme-aware getColor overload; older versions fall back to the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setLinkTextColor(context.getResources().getColor(R.color.teal_700, context.getTheme()));
        } else {
            textView.setLinkTextColor(context.getResources().getColor(R.color.teal_700));
        }
    }

    public void bind(LikeAttemptContainer attempt) {
        // A result stored as the text "null" leaves the row empty.
        if (!TextUtils.equals("null", attempt.takeTaskResponse)) {
            builder.setLength(0);
            // A truly null takeTaskResponse does not equal "null" under TextUtils.equals, so it
            // reaches this line and is appended as the text null.
            builder.append("Результат взятия таска: ").append(attempt.takeTaskResponse).append("\n");
            // Compares against the enum constant's name, so the response must be exactly "OK".
            if (TextUtils.equals(attempt.takeTaskResponse, TaskSlotResult.OK.name())) {
                LikeTaskContainer order = attempt.likeContainer;
                if (order != null) {
                    builder
                            .append("id заказа: ").append(order.orderId).append("\n")
                            .append("Ссылка: ")
                            .append("https://ask.fm/")
                            .append(order.userName).append("/answers/")
                            .append(order.questionId).append("\n");
                }
                if (attempt.earnPointResponse != null) {

                }
            }
            builder.append("-------------").append("\n");
            textView.setText(builder.toString());
        } else {
            textView.setText("");
        }

    }
}
