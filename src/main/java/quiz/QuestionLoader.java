package quiz;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads assets/quiz/questions.txt: one question a line, fields split by '|':
 * question|option 1|option 2|...|answer (the answer is the text of one option).
 * Blank lines and lines starting with '#' are skipped.
 */
public class QuestionLoader {
    private static final String FILE = "quiz/questions.txt";

    public static List<QuizQuestion> loadQuestions(Context context) {
        List<QuizQuestion> questions = new ArrayList<>();
        // The reader is closed even on error. The file is read as UTF-8.
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(FILE), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                // The pipe is escaped because split takes a regex. Trailing empty fields are
                // dropped, so "Q|A|B|" yields only three fields.
                String[] fields = line.split("\\|");
                // Shorter lines are skipped silently.
                if (fields.length < 4) continue; // question, at least two options, answer
                // "Q|A|B|C|B" gives options [A, B, C] and answer B. The copy is needed because
                // subList is a fixed-size view of the array.
                List<String> options = Arrays.asList(fields).subList(1, fields.length - 1);
                questions.add(new QuizQuestion(fields[0], new ArrayList<>(options), fields[fields.length - 1]));
            }
        } catch (IOException e) {
            // A read failure returns the questions read so far, possibly none, and never throws.
            Log.e("QuestionLoader", "Cannot read " + FILE, e);
        }
        return questions;
    }
}
