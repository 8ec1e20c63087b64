package com.dratetor.event;

import com.dratetor.event.function.observer.Observer;
import com.dratetor.event.task.ExecRunnable;
import com.dratetor.event.task.ThreadExecutors;
import com.dratetor.event.task.ThreadToken;

/**
 * A source and the thread it emits on. subscribe() runs the source on that thread (DEFAULT: at once on
 * the caller's thread); an exception the source throws reaches the observer's onError.
 */
public class Observable<T> {

    private final ObservableOnSubscribe<T> source;
    private ThreadToken token = ThreadToken.DEFAULT;

    private Observable(ObservableOnSubscribe<T> source) {
        this.source = source;
    }

    public static <T> Observable<T> create(ObservableOnSubscribe<T> source) {
        return new Observable<>(source);
    }

    public Observable<T> subscribeOn(ThreadToken token) {
        this.token = token == null ? ThreadToken.DEFAULT : token;
        return this;
    }

    public void subscribe(final Observer<T> observer) {
        ThreadExecutors.run(new ExecRunnable() {
            @Override
            public void execute() {
                try {
                    source.subscribe(observer);
                } catch (Throwable e) {
                    observer.onError(e);
                }
            }
        }, token);
    }
}
