/*
 * Plays a three-question test in QuizPlay against the quiz server and checks answers, navigation,
 * submit and the hand-off to QuizResult. play opens test id 1 of 3/31/311 and waits for the
 * progress dialog to close. shown maps the current position through quiz.order to a question
 * index. shows checks that question's text, the number of visible options and the image, then
 * returns the visible buttons. The offline test stops the server before calling play(), so the
 * load fails.
 */
package com.branorex.indianhistirygkquestions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.RadioButton;

import java.util.ArrayList;

import app.quiz.QuizData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import quizserver.QuizServer;
import support.Screens;

@RunWith(RobolectricTestRunner.class)
public class QuizPlayTest {
    /**
     * Started fresh for each test and stopped after it, including when the test has already
     * stopped it.
     */
    QuizServer server;

    @Before
    public void startServer() throws Exception {
        this.server = Screens.server();
    }

    @After
    public void stopServer() {
        this.server.stop();
    }

    static QuizPlay play() throws Exception {
        Intent intent = ListScreensTest.ids(QuizPlay.class, "3", "31", "311").putExtra("id", 1);
        QuizPlay play = Robolectric.buildActivity(QuizPlay.class, intent).setup().get();
        Screens.await(() -> !play.progressDialog.isShowing());
        return play;
    }

    static int shown(QuizPlay play) {
        // currentQuestionIndex is the position on screen, and quiz.order turns it into the index
        // used by questions and selectedAnswers.
        return play.quiz.order.get(play.currentQuestionIndex);
    }

    /** The visible option buttons; the question with the image shows the served image. */
    static ArrayList<RadioButton> shows(QuizPlay play) throws Exception {
        ArrayList<RadioButton> visible = new ArrayList<>();
        for (RadioButton option : new RadioButton[]{play.optionButtonA, play.optionButtonB, play.optionButtonC, play.optionButtonD}) {
            if (option.getVisibility() == View.VISIBLE) {
                visible.add(option);
            }
        }
        assertEquals(play.quiz.questions.get(shown(play)), play.questionTextView.getText().toString());
        // Question 1 shows three options and the others show four; only question 2 has an image.
        assertEquals(shown(play) == 1 ? 3 : 4, visible.size());
        if (shown(play) == 2) {
            // Waits for a 64-pixel-wide bitmap, since the image is set only after it arrives from
            // the server.
            Screens.await(() -> play.imageView.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) play.imageView.getDrawable()).getBitmap().getWidth() == 64);
            assertEquals(64, ((BitmapDrawable) play.imageView.getDrawable()).getBitmap().getWidth());
        } else {
            assertEquals(View.GONE, play.imageView.getVisibility());
        }
        return visible;
    }

    @Test
    public void playsATestToItsResult() throws Exception {
        QuizPlay play = play();
        QuizData quiz = play.quiz;
        assertEquals("1 / 3", play.counterView.getText().toString());
        RadioButton picked = shows(play).get(1);
        String pick = picked.getText().toString();
        picked.performClick();
        // A pick is stored as the option's text, not its letter, at that question's index in
        // selectedAnswers.
        assertEquals(pick, quiz.selectedAnswers[shown(play)]);

        play.nextButton.performClick();
        assertEquals("2 / 3", play.counterView.getText().toString());
        shows(play);
        assertTrue(play.previousButton.isShown());
        play.findViewById(R.id.optionE).performClick();
        // Option E is stored as the letter E rather than as an option text.
        assertEquals("E", quiz.selectedAnswers[shown(play)]);
        // Going back restores the earlier pick by its text, and going forward re-checks E, so each
        // page is rebuilt from selectedAnswers.
        play.previousButton.performClick();
        RadioButton checked = play.findViewById(play.optionGroup.getCheckedRadioButtonId());
        assertEquals(pick, checked.getText().toString());
        play.nextButton.performClick();
        assertTrue(play.optionButtonE.isChecked());

        play.nextButton.performClick();
        assertEquals("3 / 3", play.counterView.getText().toString());
        shows(play);
        // On the last question submit stays hidden until next is pressed once more, and that press
        // turns next INVISIBLE.
        assertFalse(play.submitButton.isShown());
        play.nextButton.performClick();
        assertEquals(View.INVISIBLE, play.nextButton.getVisibility());
        play.submitButton.performClick();
        assertTrue(play.resultButton.isShown());
        assertFalse(play.submitButton.isShown());

        play.resultButton.performClick();
        Intent result = shadowOf(play).getNextStartedActivity();
        // The result button may start other activities first, so intents are taken one by one
        // until QuizResult appears.
        while (!result.getComponent().getClassName().equals(QuizResult.class.getName())) {
            result = shadowOf(play).getNextStartedActivity();
        }
        // The parcelled QuizData must carry the same answers and order, and QuizPlay finishes
        // itself.
        QuizData sent = result.getParcelableExtra("mUserQue");
        assertArrayEquals(quiz.selectedAnswers, sent.selectedAnswers);
        assertEquals(quiz.order, sent.order);
        assertTrue(play.isFinishing());
    }

    @Test
    public void saysWhenTheServerIsAway() throws Exception {
        this.server.stop();
        play();
        assertEquals("Looks like No Internet !!!", ShadowToast.getTextOfLatestToast());
    }
}
