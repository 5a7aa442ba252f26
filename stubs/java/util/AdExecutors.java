// Stand-in for the ad SDK's executors: one background pool and one sequential thread.
package util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor background = Executors.newCachedThreadPool();
    public static final Executor sequential = Executors.newSingleThreadExecutor();
}
