/*
 * Rebuilds each row's radio buttons on every getView call and keeps the user's choice per question
 * in checked, indexed by position, because a recycled row cannot hold it. The group's listener
 * writes choices into checked, and getView detaches that listener while rebuilding.
 */
package quiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.priverix.R;

import java.util.List;

/**
 * One row per question: the question text and a RadioGroup (@id/optionsGroup) of its options.
 * The checked option of each row is remembered so recycled rows show the right choice.
 */
public class QuestionAdapter extends BaseAdapter {
    private final Context context;
    private final List<QuizQuestion> questions;
    private final int[] checked; // option index per question, -1 for none

    public QuestionAdapter(Context context, List<QuizQuestion> questions) {
        this.context = context;
        this.questions = questions;
        // Sized once from the list, so the question list must keep its size for the adapter's
        // whole life.
        this.checked = new int[questions.size()];
        java.util.Arrays.fill(checked, -1);
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Object getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.item_quiz_question, parent, false);
        }
        QuizQuestion question = questions.get(position);
        ((TextView) row.findViewById(R.id.questionText)).setText(question.getQuestion());

        RadioGroup group = row.findViewById(R.id.optionsGroup);
        // A recycled row still carries the listener for its old position; clearing it first stops
        // the rebuild from writing into that question's slot.
        group.setOnCheckedChangeListener(null);
        group.removeAllViews();
        List<String> options = question.getOptions();
        for (int i = 0; i < options.size(); i++) {
            RadioButton button = new RadioButton(context);
            button.setId(View.generateViewId());
            button.setText(options.get(i));
            // The tag carries the option index that the listener reads back, since generated view
            // ids say nothing about order.
            button.setTag(i);
            group.addView(button);
            // Restores the saved choice before the listener is attached: for example, checked[3]
            // == 1 re-checks the second option of question 3.
            if (checked[position] == i) button.setChecked(true);
        }
        group.setOnCheckedChangeListener((g, checkedId) -> {
            View button = g.findViewById(checkedId);
            // A null button, as after a cleared check, stores -1.
            checked[position] = button == null ? -1 : (Integer) button.getTag();
        });
        return row;
    }
}
