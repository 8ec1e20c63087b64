package com.dratetor.event.function.observer;

/**
 * Receives what an {@link com.dratetor.event.Observable} emits.
 */
public interface Observer<T> {

    void onNext(T t);

    void onError(Throwable throwable);

    void onComplete();
}
