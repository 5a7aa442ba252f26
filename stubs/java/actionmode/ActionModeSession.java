// Stand-in for AppCompat's action mode: ends once and tells its callback.
package actionmode;

public final class ActionModeSession {
    public final Runnable callback;
    public boolean finished;

    public ActionModeSession(Runnable callback) {
        this.callback = callback;
    }

    public final void finish() {
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.callback.run();
    }
}
