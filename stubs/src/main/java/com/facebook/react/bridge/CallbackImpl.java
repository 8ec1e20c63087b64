package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stands in for the JS function behind a Callback: keeps every call's arguments, in order, and hands each
 * call on to the given callback, if any.
 */
public class CallbackImpl implements Callback {

    private final Callback then;
    private final List<Object[]> calls = new ArrayList<>();

    public CallbackImpl(Callback then) {
        this.then = then;
    }

    @Override
    public void invoke(Object... args) {
        synchronized (calls) {
            calls.add(args);
        }
        if (then != null) {
            then.invoke(args);
        }
    }

    public List<Object[]> getCalls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (Object[] call : getCalls()) {
            builder.append(builder.length() == 0 ? "" : ", ").append(Arrays.deepToString(call));
        }
        return builder.length() == 0 ? "not called" : builder.toString();
    }
}
