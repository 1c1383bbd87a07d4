/*
 * Backs a list view of questions with its own list, which addQuestions extends and setQuestions
 * replaces. Each change is followed by notifyDataSetChanged so the list redraws. getView builds or
 * reuses a row and its QuestionViewHolder and binds it to the question at that position.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanmelor.asklikesdk.ask.data.QuestionData;
import com.norveza.asklikeplus.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionsAdapter extends BaseAdapter {

    private int textColor;
    private LayoutInflater inflater;
    private List<QuestionData> questions;

    public QuestionsAdapter(LayoutInflater inflater, int textColor) {
        this.textColor = textColor;
        this.inflater = inflater;
        questions = new ArrayList<>();
    }

    public void addQuestions(List<QuestionData> questions) {
        this.questions.addAll(questions);
        notifyDataSetChanged();
    }

    public void setQuestions(List<QuestionData> questions) {
        this.questions.clear();
        this.questions.addAll(questions);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Object getItem(int i) {
        return getQuestion(i);
    }

    public QuestionData getQuestion(int i) {
        return questions.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so the same question gets a new id if setQuestions puts
        // other questions before it.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        QuestionData question = getQuestion(position);
        // A new listener is made on every call, so a reused row's make-order button posts the
        // question it now shows, not the one it held before.
        MakeOrderClickListener clickListener = new MakeOrderClickListener(this, question);
        View inflated;
        if (convertView == null) {
            inflated = inflater.inflate(R.layout.view_question, null);
            // A new row gets its holder once and keeps it in the view tag. The text color is set
            // only here, before the first bind.
            QuestionViewHolder viewHolder = new QuestionViewHolder(inflated, clickListener);
            viewHolder.setTextColor(textColor);
            viewHolder.bind(question);
            inflated.setTag(viewHolder);
        } else {
            inflated = convertView;
            QuestionViewHolder viewHolder = (QuestionViewHolder) inflated.getTag();
            viewHolder.setClickListener(clickListener);
            viewHolder.bind(question);
        }
        return inflated;
    }
}
