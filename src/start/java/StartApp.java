/*
 * Starts a local quiz server from a question bank file and points the app's URL rewrite at it
 * through the quiz.server property. It then launches MainActivity under Robolectric and prints the
 * visible text of its window, and of the latest dialog if one is showing. Printing walks the view
 * tree depth-first and prints only text views that hold text.
 */
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branorex.indianhistirygkquestions.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import quizserver.QuizServer;

/**
 * Starts the app: the quiz server stand-in on a free port, then MainActivity under Robolectric,
 * and prints what the screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 leaves the choice of a free port to the server, and base() then reports the
        // address it chose.
        QuizServer server = new QuizServer(0, "stubs/quiz/bank.tsv");
        // This must be set before the activity is built, because VolleySingleton.rewrite reads the
        // property each time a URL is opened.
        System.setProperty("quiz.server", server.base());
        System.out.println("Quiz server stand-in at " + server.base());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("== " + activity.getTitle() + " ==");
        print(activity.getWindow().getDecorView(), "  ");
        // This is the most recently created dialog, or null if none was made.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Dialog: " + ((TextView) dialog.findViewById(android.R.id.title)).getText() + " ==");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        // The server is stopped only after everything has been printed.
        server.stop();
    }

    static void print(View view, String indent) {
        // Hidden or gone views are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only text views with non-empty text are printed, all at the same indent, since the
        // recursion passes indent on unchanged.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
