/*
 * Builds the threads for the SDK's pools. Each thread gets a name made of a prefix and a
 * process-wide counter, the factory's daemon flag, normal priority, and a handler that logs
 * uncaught failures. The no-arg constructor numbers each new factory from a static counter, so the
 * first factory's first thread is named "SDK Thread pool No.1, thread No.1".
 */
package com.vivo.speechsdk.common.thread;

import com.vivo.speechsdk.common.utils.LogUtil;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class DefaultThreadFactory implements ThreadFactory {
    private static final String TAG = "DefaultThreadFactory";
    private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
    /**
     * Every factory instance shares this counter, so thread numbers keep rising across all pools
     * instead of restarting at 1 for each pool.
     */
    private static final AtomicInteger THREAD_NUMBER = new AtomicInteger(1);
    private final ThreadGroup group;
    private final String namePrefix;
    private final boolean daemon;

    public DefaultThreadFactory() {
        this(new StringBuilder().append("SDK Thread pool No.").append(POOL_NUMBER.getAndIncrement()).append(", thread No.").toString(), false);
    }

    @Override
    public Thread newThread(Runnable r) {
        String threadName = this.namePrefix + THREAD_NUMBER.getAndIncrement();
        // A stack size of 0 lets the VM choose its default stack size.
        Thread t = new Thread(this.group, r, threadName, 0L);
        t.setDaemon(this.daemon);
        // A new thread inherits the priority of the thread that creates it, so the priority is
        // reset to keep every pool thread at normal priority.
        if (t.getPriority() != Thread.NORM_PRIORITY) {
            t.setPriority(Thread.NORM_PRIORITY);
        }

        LogUtil.d(TAG, new StringBuilder().append("Thread Pool create a new thread, name is [")
                .append(threadName).append("]").toString());
        t.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                LogUtil.w(TAG, new StringBuilder().append("Running thread uncaughtException! Thread [").append(t.getName())
                        .append("], because [").append(e.getMessage()).append("]").toString());
            }
        });
        return t;
    }

    public DefaultThreadFactory(String namePrefix, boolean daemon) {
        SecurityManager sm = System.getSecurityManager();
        // The group comes from the security manager when one is installed; otherwise it comes from
        // the thread that builds this factory.
        this.group = sm != null ? sm.getThreadGroup() : Thread.currentThread().getThreadGroup();
        this.namePrefix = namePrefix;
        this.daemon = daemon;
    }
}
