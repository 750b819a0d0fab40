/*
 * A process-wide executor sized to the CPU count and created lazily through getInstance, so
 * several tasks can run in parallel. Its handler logs rejected tasks, and afterExecute logs
 * failures from each finished task, including those wrapped in futures.
 */
package com.vivo.speechsdk.common.thread;

import com.vivo.speechsdk.common.utils.LogUtil;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 内部线程池
 */
public class SpeechThreadPool extends ThreadPoolExecutor {
    private static final String TAG = "SpeechThreadPool";
    private static volatile SpeechThreadPool instance;
    /**
     * For example, on an 8-core device up to 8 tasks run at once.
     */
    private static final int MAX_POOL_SIZE = Runtime.getRuntime().availableProcessors();
    private static final int KEEP_ALIVE_SECONDS = 30;

    private SpeechThreadPool() {
        // The queue is unbounded, so this handler runs once the pool is shut down or the queue's
        // Integer.MAX_VALUE capacity is used up. The task is logged and dropped, not run, and
        // nothing is thrown back to the caller.
        super(MAX_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new DefaultThreadFactory(), new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                LogUtil.e(TAG, new StringBuilder().append("rejected task ").append(r.toString()).append(" from ").append(executor.toString()).toString());
            }
        });
        // Tasks beyond MAX_POOL_SIZE wait in the queue; idle threads still end after the keep-alive.
        allowCoreThreadTimeOut(true);
    }

    public static SpeechThreadPool getInstance() {
        // This is double-checked locking: the volatile field makes the fully built pool visible to
        // threads that skip the lock.
        if (instance == null) {
            synchronized (SpeechThreadPool.class) {
                if (instance == null) {
                    instance = new SpeechThreadPool();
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
        // Exceptions from submit() tasks stay inside the future, so t is null here. get() on the
        // finished future returns the cause, or the cancellation.
        if (t == null && r instanceof Future) {
            try {
                ((Future) r).get();
            } catch (CancellationException cancellation) {
                t = cancellation;
            } catch (ExecutionException execution) {
                t = execution.getCause();
            } catch (InterruptedException interrupted) {
                // get() clears the interrupt flag, so it is set again for the worker thread.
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
