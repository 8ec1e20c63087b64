package com.dratetor.event;

import com.dratetor.event.function.observer.Observer;

/**
 * The source of an {@link Observable}: it is handed the observer when someone subscribes, and emits to it.
 */
public interface ObservableOnSubscribe<T> {

    void subscribe(Observer<T> observer) throws Exception;
}
