package quiz;

import java.util.List;

/**
 * One quiz question: its text, the options shown as radio buttons and the correct option's text.
 */
public class QuizQuestion {
    private final String question;
    private final List<String> options;
    private final String answer;

    /**
     * The options list is kept as given, not copied, and getOptions returns that same list.
     */
    public QuizQuestion(String question, List<String> options, String answer) {
        this.question = question;
        this.options = options;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getAnswer() {
        return answer;
    }
}
