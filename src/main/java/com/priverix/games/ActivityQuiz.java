/*
 * Loads quiz questions through QuestionLoader and shows them in a list through QuestionAdapter.
 * When a row is tapped, the radio option checked in that row is compared with the question's
 * answer, and the result is reported in a toast and the log. The questions field is filled once in
 * onCreate and read by list position in checkAnswer, so row positions and indexes into it must
 * match.
 */
package com.priverix.games;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.priverix.R;

import java.util.List;

import quiz.QuestionAdapter;
import quiz.QuestionLoader;
import quiz.QuizQuestion;

public class ActivityQuiz extends AppCompatActivity {
    private List<QuizQuestion> questions;
    private ListView questionList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quiz);
        questionList = findViewById(R.id.questionListView);
        questions = QuestionLoader.loadQuestions(this);

        // A null or empty result leaves the list with no adapter, so no rows appear and no tap can
        // reach checkAnswer.
        if (questions != null && !questions.isEmpty()) {
            QuestionAdapter adapter = new QuestionAdapter(this, questions);
            questionList.setAdapter(adapter);

            questionList.setOnItemClickListener((parent, view, position, id) -> {
                checkAnswer(parent, view, position, id);
            });
        } else {
            // Handle the case where no questions are available
            Log.d("QuizActivity", "No questions loaded.");
        }
    }

    private void checkAnswer(AdapterView<?> parent, View view, int position, long id) {
        RadioGroup optionsGroup = view.findViewById(R.id.optionsGroup);
        int selectedOptionId = optionsGroup.getCheckedRadioButtonId();
        // getCheckedRadioButtonId returns -1 when no option in the tapped row is checked; the tap
        // then produces no message at all.
        if (selectedOptionId != -1) {
            RadioButton selectedRadioButton = view.findViewById(selectedOptionId);
            String selectedAnswer = selectedRadioButton.getText().toString();
            QuizQuestion selectedQuestion = questions.get(position);
            // The button's visible text is compared exactly with the stored answer, so any
            // difference in case or spacing counts as incorrect.
            if (selectedQuestion.getAnswer().equals(selectedAnswer)) {
                Toast.makeText(this, "Correct answer: " + selectedAnswer, Toast.LENGTH_SHORT).show();
                Log.d("QuizActivity", "Correct answer: " + selectedAnswer);
            } else {
                Toast.makeText(this, "InCorrect answer: " + selectedAnswer, Toast.LENGTH_SHORT).show();
                Log.d("QuizActivity", "Incorrect answer: " + selectedAnswer);
            }
        }
    }
}
