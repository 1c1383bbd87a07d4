/*
 * Holds the views of one question row and fills them from a QuestionData. ButterKnife binds the
 * six annotated fields in the constructor, which also attaches the make-order listener and applies
 * fonts. The adapter then calls bind for each position, possibly on a recycled row, so bind must
 * reset everything a previous question set. setTextColor has to come before bind, since bind reads
 * textColor when it colors the asker parts.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions.adapters;

import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanmelor.asklikesdk.ask.data.QuestionAskerData;
import com.lanmelor.asklikesdk.ask.data.QuestionData;
import com.norveza.asklikeplus.R;

import utils.FontUtils;

public class QuestionViewHolder {

    @BindView(R.id.copyAskerImageButton)
    ImageButton copyAskerImageButton;

    @BindView(R.id.timeTextView)
    TextView timeTextView;

    @BindView(R.id.likesTextView)
    TextView likesTextView;

    @BindView(R.id.questionTextView)
    TextView questionTextView;

    @BindView(R.id.copyQuestionURLImageButton)
    ImageButton copyQuestionURLImageButton;

    @BindView(R.id.makeOrderButton)
    Button makeOrderButton;

    private QuestionData question;

    /**
     * Used for the asker name and link spans. It stays black unless setTextColor is called.
     */
    private int textColor = Color.BLACK;

    public QuestionViewHolder(View view, View.OnClickListener clickListener) {
        ButterKnife.bind(this, view);
        makeOrderButton.setOnClickListener(clickListener);
        FontUtils.applyFontToViews(R.string.font_roboto_regular, view);
        FontUtils.applyFontToViews(R.string.font_roboto_light, timeTextView);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        makeOrderButton.setOnClickListener(clickListener);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void bind(QuestionData question) {
        this.question = question;
        timeTextView.setText(String.valueOf(question.getTime()));
        likesTextView.setText(String.valueOf(question.getLikes()));
        QuestionAskerData asker = question.getAsker();
        String questionText = question.getQuestion();

        try {
            // The question is parsed as HTML, and if that throws, the raw text is shown instead. A
            // null question becomes the text "null" through String.valueOf.
            questionTextView.setText(Html.fromHtml(String.valueOf(questionText)));
        } catch (Exception e) {
            e.printStackTrace();
            questionTextView.setText(String.valueOf(questionText));
        }

        if (asker != null) {
            copyAskerImageButton.setVisibility(View.VISIBLE);
            copyAskerImageButton.setOnClickListener(new AskerLinkClickListener(this, asker));
            String name = asker.getName();
            String link = asker.getProfileShortLink();
            if (name != null && !name.isEmpty()) {
                // The asker's name and link are appended after the question, each with a leading
                // space. Name N and link L give " N (@L)", and a null or empty part is skipped.
                Spannable spannable = new SpannableString(String.valueOf(" " + name));
                spannable.setSpan(new ForegroundColorSpan(textColor), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                questionTextView.append(spannable);
            }
            if (link != null && !link.isEmpty()) {
                Spannable spannable = new SpannableString(String
                        .valueOf(" " + "(@" + link + ")"));
                spannable.setSpan(new ForegroundColorSpan(textColor), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                questionTextView.append(spannable);
            }
        } else {
            // Clearing the listener as well as hiding the button stops a recycled row from copying
            // the previous question's asker.
            copyAskerImageButton.setVisibility(View.GONE);
            copyAskerImageButton.setOnClickListener(null);
        }

        copyQuestionURLImageButton.setOnClickListener(new QuestionLinkClickListener(this, question));
    }

}
