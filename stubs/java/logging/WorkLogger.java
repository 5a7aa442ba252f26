// Stand-in for the work manager's logger.
package logging;

import android.util.Log;

public final class WorkLogger {
    public static final WorkLogger instance = new WorkLogger();

    public static String tag(String name) {
        String tag = "WM-" + name;
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    public static WorkLogger get() {
        return instance;
    }

    public final void log(String tag, String message) {
        Log.d(tag, message);
    }
}
