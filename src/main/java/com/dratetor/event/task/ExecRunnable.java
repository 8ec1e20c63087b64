package com.dratetor.event.task;

/**
 * A task for {@link ThreadExecutors}: subclasses put their work in execute(). As a Runnable it can be
 * posted to any executor; DEFAULT tasks are executed directly.
 */
public abstract class ExecRunnable implements Runnable {

    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
