/*
 * Unit tests of AnswerChecker on a bare Application, with no backend. They check that multi-choice
 * answers compare regardless of order, case and spacing, and that any missing or extra option
 * makes an answer wrong. They also check that an empty or "no option" answer counts as unanswered,
 * and that correct and incorrect counts each take every answered question once.
 */
package com.example.examda.module.newQuesBank.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity.ExamDtoListBean;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A multi-choice answer is right only with all the right options and no other, in any order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnswerCheckerTest {

    /**
     * A new checker for each test, since JUnit builds a new test instance per method.
     */
    private final AnswerChecker checker = AnswerChecker.create();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void multiChoiceIsMarkedRightWrongOrPartlyRight() {
        assertTrue(checker.isSameAnswer(context, "A,B", "A,B"));
        // Case, spaces and order are all ignored: "a, b" matches "B,A".
        assertTrue(checker.isSameAnswer(context, "a, b", "B,A"));
        // partly right: a right option missing, or a wrong one added
        assertFalse(checker.isSameAnswer(context, "A,B", "A"));
        assertFalse(checker.isSameAnswer(context, "A,B", "A,B,C"));
        assertFalse(checker.isSameAnswer(context, "A,B", "A,C"));
        // For right answers A,B and given A,C the list holds only C, the chosen option outside the
        // right ones.
        assertEquals(Arrays.asList("C"), checker.getMissingAnswers(context, "A,B", "A,C"));
    }

    @Test
    public void unansweredIsNeitherAnsweredNorCountedWrong() {
        assertFalse(checker.isAnswered(context, ""));
        // The nooption resource text counts as unanswered just as an empty answer does.
        assertFalse(checker.isAnswered(context, context.getString(R.string.nooption)));
        assertTrue(checker.isAnswered(context, "A"));
        // An empty answer is never reported as answered and different, so it is not counted wrong.
        assertFalse(checker.isAnsweredAndDifferent(context, "", "A"));
    }

    @Test
    public void eachAnsweredQuestionIsCountedOnceAsRightOrWrong() {
        // the stored right answer is spaced ("A, B"), the user's choices are joined as "A,B"
        ExamDtoListBean right = question("A, B", "A,B", 1);
        ExamDtoListBean wrong = question("C", "D", 0);
        assertEquals(1, checker.countCorrect(context, Arrays.asList(right, wrong)));
        // Of the two questions one counts right and the other wrong, so neither is counted twice.
        assertEquals(1, checker.countIncorrect(context, Arrays.asList(right, wrong)));
    }

    private static ExamDtoListBean question(String answer, String userAnswer, int rightOrWrong) {
        ExamDtoListBean question = new ExamDtoListBean();
        question.setAnswer(answer);
        question.setUserAnswer(userAnswer);
        question.setRightOrWrong(rightOrWrong);
        return question;
    }
}
