/*
 * Runs work on the Android main thread, on a shared background pool, or after a delay on a shared
 * scheduled pool, and routes ExecRunnable tasks to one of these by ThreadToken. One instance,
 * built when the class loads, owns both pools for the life of the process. Main-thread executors
 * are made fresh on each call and all post through one Handler bound to the main looper.
 */
package com.dratetor.event.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadExecutors {

    private final static ThreadExecutors INSTANCE = new ThreadExecutors();
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    private ThreadExecutors(){
        // With core size 0, max Integer.MAX_VALUE and a SynchronousQueue, each task goes straight
        // to an idle thread or a new thread, never into a queue. Idle threads end after 60
        // seconds, so an unused pool holds no threads.
        threadPoolExecutor = new ThreadPoolExecutor(
                0,
                Integer.MAX_VALUE,
                60L,
                TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>());
        scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(0);
    }

    private ThreadPoolExecutor threadPoolExecutor;
    private ScheduledThreadPoolExecutor scheduledThreadPoolExecutor;

    public static Executor mainThread(int delaySeconds){
        // The delay is stored on a MainThread created for this call. It applies to every execute on
        // the returned executor only. The multiply is done in long, so 3 seconds becomes 3000 ms
        // without int overflow.
        MainThread executor = INSTANCE.new MainThread();
        executor.setDelay(delaySeconds * 1000L);
        return executor;
    }

    /**
     * The value is used as milliseconds with no conversion.
     */
    public static Executor mainThread(long delayInMilliseconds){
        MainThread executor = INSTANCE.new MainThread();
        executor.setDelay(delayInMilliseconds);
        return executor;
    }

    /**
     * Callers get the shared pool itself, not a copy, so shutting it down stops background runs
     * for every caller.
     */
    public static ExecutorService backgroundThread(){
       return INSTANCE.threadPoolExecutor;
    }

    public static ScheduledThreadPoolExecutor scheduledThread(){ return INSTANCE.scheduledThreadPoolExecutor; }

    public static void run(ExecRunnable runnable, ThreadToken token){
        // The literal 0 is an int, so this binds to the seconds overload. It posts to the main
        // thread at once or executes on the background pool at once.
        run(runnable, token, 0);
    }
    public static void run(ExecRunnable runnable, ThreadToken token, int delaySeconds){
        // A null runnable is ignored. A null token throws NullPointerException at the switch.
        if (runnable == null) return;
        switch (token) {
            case UI:
                mainThread(delaySeconds).execute(runnable);
                break;
            case BACKGROUND:
                if (delaySeconds > 0) {
                    // Only a positive delay uses the scheduled pool. Zero or a negative value runs
                    // at once on the cached pool.
                    scheduledThread().schedule(runnable, delaySeconds, TimeUnit.SECONDS);
                } else {
                    backgroundThread().execute(runnable);
                }
                break;
            default:
                // Any other token runs the task synchronously on the caller's thread.
                runnable.execute();
        }
    }

    public static void run(ExecRunnable runnable, ThreadToken token, long delayInMilliseconds){
        if (runnable == null) return;
        switch (token) {
            case UI:
                mainThread(delayInMilliseconds).execute(runnable);
                break;
            case BACKGROUND:
                if (delayInMilliseconds > 0) {
                    scheduledThread().schedule(runnable, delayInMilliseconds, TimeUnit.MILLISECONDS);
                } else {
                    backgroundThread().execute(runnable);
                }
                break;
            default:
                runnable.execute();
        }
    }


    /**
     * An inner class, so each instance is created through INSTANCE and keeps its own delay.
     */
    private final class MainThread implements Executor {

        private long delayInMilliseconds = 0;

        public void setDelay(long delayInMilliseconds){
            this.delayInMilliseconds = delayInMilliseconds;
        }

        @Override
        public void execute(Runnable command) {
            // A delay of zero or less posts with no delay.
            if(delayInMilliseconds > 0){
                mHandler.postDelayed(command, delayInMilliseconds);
            }else{
                mHandler.post(command);
            }
        }
    }

}
