/*
 * Drives the category, sub-category and test-index list screens against a QuizServer that is
 * started before each test and stopped after it. Each test checks the rows, the progress dialog
 * and the intents a click starts. ids builds an explicit intent for a screen with the cid, sid and
 * ssid extras, and row reads one TextView from a list child by position and view id. The failure
 * tests either stop the server or feed malformed JSON straight into the load callbacks. They check
 * that an error toast appears and that rows already shown stay as they were.
 */
package com.branorex.indianhistirygkquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import app.quiz.CategoryLoadCallback;
import app.quiz.QuizIndexLoadCallback;
import app.quiz.SubCategoryLoader;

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
public class ListScreensTest {
    /**
     * Each test gets a new server from startServer, and stopServer calls stop even when a test has
     * already stopped it.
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

    /**
     * setClassName with the app package names the screen exactly; a null ssid is still put as an
     * extra and reads back as null.
     */
    static Intent ids(Class<?> screen, String cid, String sid, String ssid) {
        return new Intent().setClassName("com.branorex.indianhistirygkquestions", screen.getName())
                .putExtra("cid", cid).putExtra("sid", sid).putExtra("ssid", ssid);
    }

    /**
     * position counts the RecyclerView's laid-out children, not adapter positions, so the rows
     * checked must be on screen.
     */
    static String row(ViewGroup list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void categoriesOpenTheirSubCategories() throws Exception {
        QuizCategory category = Robolectric.buildActivity(QuizCategory.class).setup().get();
        // Waits until both rows from the server are laid out before any text is read; reading
        // earlier would find no children.
        Screens.await(() -> category.recyclerView.getChildCount() == 2);
        assertEquals("Ancient India", row(category.recyclerView, 0, R.id.title));
        assertEquals("The Sultanates and the Mughals", row(category.recyclerView, 1, R.id.description));
        assertFalse(category.progressDialog.isShowing());
        // The second category must open QuizSubCategory with cid 3 and sid 32.
        category.recyclerView.getChildAt(1).performClick();
        Intent next = shadowOf(category).getNextStartedActivity();
        assertEquals(QuizSubCategory.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("cid"));
        assertEquals("32", next.getStringExtra("sid"));
    }

    @Test
    public void subCategoriesOpenTheirTestIndex() throws Exception {
        // At this level there is no ssid yet; cid 3 and sid 31 choose the list.
        QuizSubCategory sub = Robolectric.buildActivity(QuizSubCategory.class, ids(QuizSubCategory.class, "3", "31", null)).setup().get();
        Screens.await(() -> sub.recyclerView.getChildCount() == 2);
        assertEquals("The Mauryan Empire", row(sub.recyclerView, 1, R.id.title));
        assertFalse(sub.progressDialog.isShowing());
        // The second row must pass ssid 312 on while keeping the cid and sid it was opened with.
        sub.recyclerView.getChildAt(1).performClick();
        Intent next = shadowOf(sub).getNextStartedActivity();
        assertEquals(QuizIndex.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("cid"));
        assertEquals("31", next.getStringExtra("sid"));
        assertEquals("312", next.getStringExtra("ssid"));
    }

    @Test
    public void testIndexOpensReadPlayAndTheExam() throws Exception {
        QuizIndex index = Robolectric.buildActivity(QuizIndex.class, ids(QuizIndex.class, "3", "31", "311")).setup().get();
        Screens.await(() -> index.recyclerView.getChildCount() == 2);
        // Row 1 is labelled Test: 2, and its read button below sends id 2 with qno 1, while the
        // play button on row 0 sends id 1, so the test id is the position plus one.
        assertEquals("Test: 2", row(index.recyclerView, 1, R.id.label));
        index.recyclerView.getChildAt(1).findViewById(R.id.read).performClick();
        Intent read = shadowOf(index).getNextStartedActivity();
        assertEquals(QuizRead.class.getName(), read.getComponent().getClassName());
        assertEquals("311", read.getStringExtra("ssid"));
        assertEquals(2, read.getIntExtra("id", 0));
        assertEquals(1, read.getIntExtra("qno", 0));
        index.recyclerView.getChildAt(0).findViewById(R.id.play).performClick();
        Intent play = shadowOf(index).getNextStartedActivity();
        assertEquals(QuizPlay.class.getName(), play.getComponent().getClassName());
        assertEquals("31", play.getStringExtra("sid"));
        assertEquals(1, play.getIntExtra("id", 0));
        // The start button opens web_view_activity with a key URL of the form
        // all-question-exam/cid/sid/ssid/, here 3/31/311.
        index.startButton.performClick();
        Intent exam = shadowOf(index).getNextStartedActivity();
        assertEquals(web_view_activity.class.getName(), exam.getComponent().getClassName());
        assertEquals("https://quiz.example/all-question-exam/3/31/311/", exam.getStringExtra("key"));
    }

    @Test
    public void listsSayWhenTheServerIsAway() throws Exception {
        // The server is stopped before the screen is built, so the load fails; waiting for the
        // dialog to close means the error path has run.
        this.server.stop();
        QuizCategory category = Robolectric.buildActivity(QuizCategory.class).setup().get();
        Screens.await(() -> !category.progressDialog.isShowing());
        assertEquals("Something went wrong ! Check Internet !", ShadowToast.getTextOfLatestToast());
        QuizSubCategory sub = Robolectric.buildActivity(QuizSubCategory.class, ids(QuizSubCategory.class, "2", "20", null)).setup().get();
        Screens.await(() -> !sub.progressDialog.isShowing());
        // A count of 2 shows that the sub-category screen added its own toast after the category
        // screen's toast.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void brokenRepliesShowAnErrorAndNoWrongRows() throws Exception {
        QuizCategory category = Robolectric.buildActivity(QuizCategory.class).setup().get();
        Screens.await(() -> category.recyclerView.getChildCount() == 2);
        // title has one entry and txt has none; this mismatched reply must produce the error
        // toast.
        new CategoryLoadCallback(category).onResponse("{\"title\":[\"x\"],\"txt\":[]}");
        assertEquals("Something went wrong ! Check Internet !", ShadowToast.getTextOfLatestToast());
        QuizSubCategory sub = Robolectric.buildActivity(QuizSubCategory.class, ids(QuizSubCategory.class, "3", "31", null)).setup().get();
        Screens.await(() -> sub.recyclerView.getChildCount() == 2);
        // The same mismatch for sub-categories must leave the two rows already bound and add one
        // more toast, making 2.
        new SubCategoryLoader(sub).onResponse("{\"cid\":\"3\",\"sid\":\"31\",\"title\":[\"x\"],\"txt\":[],\"id\":[]}");
        assertEquals(2, sub.recyclerView.getChildCount());
        assertEquals(2, ShadowToast.shownToastCount());
        QuizIndex index = Robolectric.buildActivity(QuizIndex.class, ids(QuizIndex.class, "3", "31", "311")).setup().get();
        Screens.await(() -> index.recyclerView.getChildCount() == 2);
        // An id array that holds a string is rejected, and the index keeps its two rows.
        new QuizIndexLoadCallback(index).onResponse("{\"id\":[1,\"x\"]}");
        assertEquals(2, index.recyclerView.getChildCount());
    }
}
