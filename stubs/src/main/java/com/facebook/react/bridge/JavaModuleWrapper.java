/*
 * Promise and Callback parameters here take no JS argument and may sit at any position, and a
 * missing callback becomes null; in React Native, callbacks arrive as JS arguments and a Promise
 * must be the last parameter.
 */
package com.facebook.react.bridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stands in for React Native's JavaModuleWrapper, the bridge's call from JS into a module's @ReactMethod.
 * The JS arguments fill the method's parameters in order; a Promise parameter takes the given promise and
 * Callback parameters take the given callbacks in order (JS passes functions, which JSON cannot carry).
 */
public final class JavaModuleWrapper {

    private JavaModuleWrapper() {
    }

    /** Calls the method and returns what it returns (null for void). */
    public static Object invoke(NativeModule module, String methodName, ReadableArray jsArguments,
                                Promise promise, Callback... callbacks) {
        Method method = findMethod(module, methodName);
        Class<?>[] types = method.getParameterTypes();
        Object[] args = new Object[types.length];
        int jsIndex = 0;
        int callbackIndex = 0;
        for (int i = 0; i < types.length; i++) {
            if (types[i] == Promise.class) {
                args[i] = promise;
            } else if (types[i] == Callback.class) {
                args[i] = callbackIndex < callbacks.length ? callbacks[callbackIndex++] : null;
            } else if (jsIndex < jsArguments.size()) {
                args[i] = argument(jsArguments, jsIndex++, types[i], module.getName() + "." + methodName);
            } else {
                throw new IllegalArgumentException(module.getName() + "." + methodName + " got "
                        + jsArguments.size() + " arguments, expected more");
            }
        }
        try {
            method.setAccessible(true);
            return method.invoke(module, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Method findMethod(NativeModule module, String methodName) {
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(ReactMethod.class)) {
                return method;
            }
        }
        throw new IllegalArgumentException("No @ReactMethod " + methodName + " in " + module.getName());
    }

    private static Object argument(ReadableArray array, int index, Class<?> type, String where) {
        boolean isNull = array.isNull(index);
        if (type == String.class) {
            return isNull ? null : array.getString(index);
        } else if (type == int.class || type == Integer.class) {
            return isNull ? (type == int.class ? 0 : null) : array.getInt(index);
        } else if (type == double.class || type == Double.class) {
            return isNull ? (type == double.class ? 0d : null) : array.getDouble(index);
        } else if (type == float.class || type == Float.class) {
            return isNull ? (type == float.class ? 0f : null) : (float) array.getDouble(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return isNull ? (type == boolean.class ? false : null) : array.getBoolean(index);
        } else if (type == ReadableMap.class) {
            return isNull ? null : array.getMap(index);
        } else if (type == ReadableArray.class) {
            return isNull ? null : array.getArray(index);
        }
        throw new IllegalArgumentException(where + ": JS cannot pass a " + type.getName());
    }
}
