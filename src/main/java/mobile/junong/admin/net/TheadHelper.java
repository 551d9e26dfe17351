package mobile.junong.admin.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs background work (downloads, size look-ups, file compression) on one shared pool; ActivityHelper.exit shuts it down.
 */
public class TheadHelper {

    public static ExecutorService pool = Executors.newCachedThreadPool();

    public static void Run(Runnable runnable) {
        if (runnable != null) {
            pool.execute(runnable);
        }
    }
}
