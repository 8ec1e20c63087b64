package com.dratetor.router.utils;

/**
 * No component is registered under the name asked for.
 */
public class NotFoundComponentException extends RuntimeException {

    public NotFoundComponentException(String name) {
        super("component not found: " + name);
    }
}
