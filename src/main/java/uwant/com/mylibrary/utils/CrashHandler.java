/*
 * A single shared instance stands between the thread default handler and whatever handler was
 * there before. init records that earlier handler and installs this one. A second init only
 * updates the context.
 */
package uwant.com.mylibrary.utils;

import android.content.Context;
import android.util.Log;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Date;

/**
 * Logs an uncaught exception, appends it to files/crash.log and passes it on to the handler that
 * was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Context context;
    private Thread.UncaughtExceptionHandler previous;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
        // The identity check stops a repeated init from recording this handler as its own
        // predecessor, which would make uncaughtException call itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("CrashHandler", "crash in " + thread.getName(), ex);
        // The file is opened in append mode, so crashes accumulate. A write failure is only
        // logged, and the earlier handler still runs.
        try (PrintWriter out = new PrintWriter(new FileWriter(context.getFilesDir() + "/crash.log", true))) {
            out.println(new Date() + " " + thread.getName());
            ex.printStackTrace(out);
        } catch (Exception e) {
            Log.e("CrashHandler", "crash log not written", e);
        }
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
