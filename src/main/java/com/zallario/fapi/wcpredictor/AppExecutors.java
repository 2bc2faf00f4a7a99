/*
 * Holds the two executors the app shares: one for disk work off the main thread and one that posts
 * to the main looper. Both are fixed at construction, and callers pick one by its accessor.
 */
package com.zallario.fapi.wcpredictor;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Executor pools for the whole application: database work runs on one background thread, UI
 * updates on the main thread.
 */
@Singleton
public class AppExecutors {

    /**
     * With the injected constructor this is a single thread, so disk tasks run one at a time in
     * submission order.
     */
    private final Executor diskIO;

    private final Executor mainThread;

    @Inject
    public AppExecutors() {
        this(Executors.newSingleThreadExecutor(), new MainThreadExecutor());
    }

    /**
     * Accepts any pair of executors in place of the default thread and main-looper pair.
     */
    public AppExecutors(Executor diskIO, Executor mainThread) {
        this.diskIO = diskIO;
        this.mainThread = mainThread;
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor mainThread() {
        return mainThread;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            // post queues the task on the main looper, so it runs later and never inline, even
            // when called from the main thread.
            mainThreadHandler.post(command);
        }
    }
}
