/*
 * A process-wide executor, created lazily through getInstance, that runs tasks one at a time on at
 * most one worker thread. Tasks wait in an unbounded FIFO queue. A worker starts when a task
 * arrives and ends after 30 seconds with nothing to do. After each task, afterExecute pulls
 * failures out of futures and logs them.
 */
package com.vivo.speechsdk.common.thread;

import com.vivo.speechsdk.common.utils.LogUtil;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SingleThreadPool extends ThreadPoolExecutor {
    private static final String TAG = "SingleThreadPool";
    private static volatile SingleThreadPool instance;
    private static final int SINGLE_POOL_SIZE = 1;
    private static final int KEEP_ALIVE_SECONDS = 30;

    private SingleThreadPool() {
        // The core size is 0 and the queue is unbounded, so every task is queued, and a worker is
        // added only when none is running; tasks therefore never overlap.
        super(0, SINGLE_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new DefaultThreadFactory());
    }

    public static SingleThreadPool getInstance() {
        // This is double-checked locking: the volatile field lets threads that skip the lock see a
        // fully built pool.
        if (instance == null) {
            synchronized (SingleThreadPool.class) {
                if (instance == null) {
                    instance = new SingleThreadPool();
                }
            }
        }
        return instance;
    }

    @Override
    public void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // Tasks sent through submit() keep their exception inside the future, so t arrives null.
        // Calling get() on the already finished future brings out the cause, or the cancellation.
        if (t == null && r instanceof Future) {
            try {
                ((Future) r).get();
            } catch (CancellationException cancellation) {
                t = cancellation;
            } catch (ExecutionException execution) {
                t = execution.getCause();
            } catch (InterruptedException interrupted) {
                // get() clears the interrupt flag, so it is set again for the worker.
                Thread.currentThread().interrupt();
            }
        }

        if (null != t) {
            LogUtil.w(TAG, new StringBuilder().append("Running Thread happen exception ! Thread [")
                    .append(Thread.currentThread().getName()).append("] msg--[").append(t.getMessage()).append("]").toString(), t);
        }

    }

    @Override
    public void execute(Runnable command) {
        super.execute(command);
    }
}
