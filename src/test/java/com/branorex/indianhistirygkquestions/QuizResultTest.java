/*
 * Checks QuizResult's per-question review and score, then QuizState's total and its rate link.
 * played builds a QuizData whose four questions cover four outcomes: a right pick, a wrong pick,
 * no pick, and E for choosing not to answer. These score +10, -10, -10 and 0, so the total is 10 -
 * 10 - 10 + 0 = -10 out of 4 × 10 = 40. browserFor registers a browser for one https URL, so a
 * view intent for it resolves.
 */
package com.branorex.indianhistirygkquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.quiz.QuizData;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.Screens;

@RunWith(RobolectricTestRunner.class)
public class QuizResultTest {

    static ArrayList<String> list(String... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    /** Four questions: answered right, answered wrong, not answered, chose not to answer. */
    static QuizData played() {
        QuizData quiz = new QuizData();
        quiz.questions = list("Q1", "Q2", "Q3", "Q4");
        quiz.descriptions = list("", "", "", "");
        quiz.imageUrls = list("", "", "", "");
        quiz.optionsA = list("Lothal", "Ravi", "Iron", "1857");
        quiz.optionsB = list("Harappa", "Indus", "Copper", "1885");
        quiz.optionsC = list("Kalibangan", "Sutlej", "Bronze", "1905");
        quiz.optionsD = list("Banawali", "", "Gold", "1919");
        // answers holds letters while selectedAnswers holds option texts, so Lothal matches A, and
        // Ravi fails against B, which is Indus.
        quiz.answers = list("A", "B", "A", "A");
        quiz.explanations = list("A dockyard.", "", "", "");
        quiz.order = new ArrayList<>(Arrays.asList(0, 1, 2, 3));
        // null means no option was picked, and E means the player chose not to answer.
        quiz.selectedAnswers = new String[]{"Lothal", "Ravi", null, "E"};
        return quiz;
    }

    /** Lets a browser be the app that views this URL; no app views market: links. */
    static void browserFor(String url) {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only an intent matching this one gets a ResolveInfo, so other URLs still have no
        // activity to open them.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void reviewsEachAnswerAndSumsThemUp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizResult.class).putExtra("mUserQue", played());
        QuizResult result = Robolectric.buildActivity(QuizResult.class, intent).setup().get();
        ListView list = result.findViewById(R.id.listView);
        String[][] rows = {{"Correct Answer !", "+10"}, {"Incorrect Answer !", "-10"}, {"You didn't choose any option !", "-10"}, {"You choose not to answer !", "0"}};
        for (int position = 0; position < 4; position++) {
            // getView is called directly with a null convertView, so each row is inflated fresh.
            View row = list.getAdapter().getView(position, null, list);
            assertEquals(position + 1 + " / 4", text(row, R.id.number));
            assertEquals("Q" + (position + 1), text(row, R.id.question));
            assertEquals(rows[position][0], text(row, R.id.result));
            assertEquals(rows[position][1], text(row, R.id.score));
        }
        View wrong = list.getAdapter().getView(1, null, list);
        RadioButton pick = (RadioButton) Screens.find(wrong, "Ravi");
        assertTrue(pick.isChecked());
        // The wrong pick is checked and shown in red, while the right option, Indus, takes
        // R.color.correct.
        assertEquals(Color.RED, pick.getCurrentTextColor());
        assertEquals(result.getColor(R.color.correct), ((RadioButton) Screens.find(wrong, "Indus")).getCurrentTextColor());
        assertTrue(((RadioButton) list.getAdapter().getView(3, null, list).findViewById(R.id.radioButtonE)).isChecked());

        // Clicking the score hides scoreView and shows resultView.
        result.scoreView.performClick();
        assertEquals(View.VISIBLE, result.resultView.getVisibility());
        assertEquals(View.GONE, result.scoreView.getVisibility());

        // print_result_show takes a View and is called here with null; it starts QuizState, which
        // is then built from the started intent.
        result.print_result_show(null);
        Intent next = shadowOf(result).getNextStartedActivity();
        QuizState state = Robolectric.buildActivity(QuizState.class, next).setup().get();
        assertEquals(-10, state.total);
        assertEquals("Total: -10 / 40", ((TextView) state.findViewById(R.id.total)).getText().toString());

        // With checkActivities on, an intent that nothing resolves can't start, so the store page
        // registered over https is what the rate button opens.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String store = "https://play.google.com/store/apps/details?id=com.branorex.indianhistirygkquestions";
        browserFor(store);
        state.findViewById(R.id.rate).performClick();
        assertEquals(store, shadowOf(state).getNextStartedActivity().getDataString());
    }
}
