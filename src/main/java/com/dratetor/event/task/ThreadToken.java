package com.dratetor.event.task;

/**
 * The thread a task runs on: DEFAULT runs it at once on the caller's thread, UI posts it to the main
 * looper, BACKGROUND hands it to the background pool (or the scheduler when it is delayed).
 */
public enum ThreadToken {
    DEFAULT,
    UI,
    BACKGROUND
}
