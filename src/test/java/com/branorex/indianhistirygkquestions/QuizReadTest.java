/*
 * Opens QuizRead for test 1 of 3/31/311 at qno 1 and checks how each question row is laid out, the
 * offline toast and a five-second dialog timeout. text returns a TextView's text only when the
 * view is visible and null otherwise, so one check tells a hidden option from an empty one. The
 * first test also binds one holder to two rows in turn, showing that stale explanation and notes
 * text is replaced. The timeout test points the quiz.server system property at a listening socket
 * that never answers.
 */
package com.branorex.indianhistirygkquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.quiz.QuizAdapter;

import java.net.ServerSocket;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import quizserver.QuizServer;
import recycler.RowHolder;
import support.Screens;

@RunWith(RobolectricTestRunner.class)
public class QuizReadTest {

    static QuizRead read() {
        Intent intent = ListScreensTest.ids(QuizRead.class, "3", "31", "311").putExtra("id", 1).putExtra("qno", 1);
        return Robolectric.buildActivity(QuizRead.class, intent).setup().get();
    }

    static String text(View row, int id) {
        TextView view = row.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    @Test
    public void showsEachQuestionWithItsAnswer() throws Exception {
        QuizServer server = Screens.server();
        QuizRead read = read();
        Screens.await(() -> !read.progressDialog.isShowing());
        assertEquals(3, read.recyclerView.getChildCount());
        View first = read.recyclerView.getChildAt(0);
        assertEquals("11. Which Harappan site had a dockyard?", text(first, R.id.mQuestionNumber));
        assertTrue(text(first, R.id.mOptionA).startsWith("(a) "));
        assertTrue(text(first, R.id.mOptionD).startsWith("(d) "));
        assertEquals("Ans: Lothal", text(first, R.id.mAnswer));
        assertEquals("Lothal in Gujarat had a brick dockyard.", text(first, R.id.mExplanation));
        assertEquals("Excavated by S. R. Rao.", text(first, R.id.mNotes));
        assertEquals(View.GONE, first.findViewById(R.id.mImage).getVisibility());

        View second = read.recyclerView.getChildAt(1);
        assertEquals("12. Harappa lies on the bank of which river?", text(second, R.id.mQuestionNumber));
        StringBuilder labels = new StringBuilder();
        for (int id : new int[]{R.id.mOptionA, R.id.mOptionB, R.id.mOptionC, R.id.mOptionD}) {
            // substring(0, 4) keeps just the label, such as "(a) "; the hidden fourth option adds
            // nothing, so question 2 yields three labels.
            labels.append(text(second, id) == null ? "" : text(second, id).substring(0, 4));
        }
        assertEquals("(a) (b) (c) ", labels.toString());

        QuizAdapter adapter = (QuizAdapter) read.recyclerView.adapter;
        // A holder made outside the list is bound to row 0 and then to row 1; row 1 has empty
        // explanation and notes, so the text from row 0 must not stay.
        RowHolder recycled = adapter.createHolder(read.recyclerView);
        adapter.bindHolder(recycled, 0);
        adapter.bindHolder(recycled, 1);
        assertEquals("", text(recycled.itemView, R.id.mExplanation));
        assertEquals("", text(recycled.itemView, R.id.mNotes));

        // Row 2 holds the question with an image, served as a 64-pixel-wide bitmap.
        ImageView image = read.recyclerView.getChildAt(2).findViewById(R.id.mImage);
        Screens.await(() -> image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 64);
        assertEquals(64, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        read.onBackPressed();
        assertTrue(read.isFinishing());
        server.stop();
    }

    @Test
    public void saysWhenTheServerIsAway() throws Exception {
        // The server is started and stopped at once, so nothing answers the screen's request.
        Screens.server().stop();
        QuizRead read = read();
        Screens.await(() -> !read.progressDialog.isShowing());
        assertEquals("Something went wrong ! Check Internet !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closesTheDialogAfterFiveSecondsWithoutAnAnswer() throws Exception {
        try (ServerSocket silent = new ServerSocket(0)) {
            // Port 0 takes any free port; the socket listens, but nothing accepts or answers, so
            // the request gets no reply.
            System.setProperty("quiz.server", "http://127.0.0.1:" + silent.getLocalPort());
            QuizRead read = read();
            // The dialog is still up at 4900 ms and gone 100 ms later, which puts the timeout at
            // 5000 ms, and no toast is shown for it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
            assertTrue(read.progressDialog.isShowing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertFalse(read.progressDialog.isShowing());
            assertNull(ShadowToast.getTextOfLatestToast());
        }
    }
}
