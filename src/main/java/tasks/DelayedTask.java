package tasks;

import com.branorex.indianhistirygkquestions.QuizRead;

/**
 * What QuizRead posts 5 s after its request (kind 2): the loading dialog closes even when no
 * answer has come yet.
 */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((QuizRead) this.target).progressDialog.dismiss();
    }
}
