/*
 * Keeps the settlement readable through getters that React Native's PromiseImpl lacks, and the
 * error map sent to reject holds only code and message, where React Native's adds further keys.
 */
package com.facebook.react.bridge;

/**
 * Stands in for React Native's PromiseImpl: keeps what the promise is settled with (the first settlement
 * counts) and hands it on to the resolve or reject callback, if given; reject gets a map {code, message}.
 */
public class PromiseImpl implements Promise {

    private final Callback resolve;
    private final Callback reject;
    private boolean settled;
    private boolean resolved;
    private Object value;
    private String code;
    private String message;

    public PromiseImpl(Callback resolve, Callback reject) {
        this.resolve = resolve;
        this.reject = reject;
    }

    @Override
    public void resolve(Object value) {
        synchronized (this) {
            if (settled) {
                return;
            }
            settled = true;
            resolved = true;
            this.value = value;
        }
        if (resolve != null) {
            resolve.invoke(value);
        }
    }

    @Override
    public void reject(String code, String message) {
        synchronized (this) {
            if (settled) {
                return;
            }
            settled = true;
            this.code = code;
            this.message = message;
        }
        if (reject != null) {
            WritableMap error = Arguments.createMap();
            error.putString("code", code);
            error.putString("message", message);
            reject.invoke(error);
        }
    }

    public synchronized boolean isSettled() {
        return settled;
    }

    public synchronized boolean isResolved() {
        return resolved;
    }

    public synchronized Object getValue() {
        return value;
    }

    public synchronized String getCode() {
        return code;
    }

    public synchronized String getMessage() {
        return message;
    }

    @Override
    public synchronized String toString() {
        if (!settled) {
            return "pending";
        }
        return resolved ? "resolved " + value : "rejected " + code + " " + message;
    }
}
