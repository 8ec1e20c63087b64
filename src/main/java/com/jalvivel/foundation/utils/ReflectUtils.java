/*
 * Wraps one object so that a named method can be found and called on it by reflection. The call's
 * result is wrapped again, so calls chain until get casts out the final value. method starts at
 * the object's runtime class and walks up through each superclass, checking declared methods,
 * private ones included, in the order getDeclaredMethods returns them. It invokes the first method
 * whose name is equal and whose parameters accept the arguments according to matches.
 */
package com.jalvivel.foundation.utils;

import java.lang.reflect.Method;

/**
 * 反射调用对象的方法（含私有方法）：ReflectUtils.reflect(obj).method("name", args...).get()。
 */
public class ReflectUtils {

    private final Object object;

    private ReflectUtils(Object object) {
        this.object = object;
    }

    public static ReflectUtils reflect(Object object) {
        return new ReflectUtils(object);
    }

    public ReflectUtils method(String name, Object... args) {
        // A null wrapped object, such as the null result of a void method, makes getClass throw
        // NullPointerException here.
        Class<?> type = object.getClass();
        while (type != null) {
            for (Method m : type.getDeclaredMethods()) {
                if (m.getName().equals(name) && matches(m.getParameterTypes(), args)) {
                    try {
                        m.setAccessible(true);
                        return new ReflectUtils(m.invoke(object, args));
                    } catch (Exception e) {
                        // Failures from setAccessible, and exceptions thrown by the invoked method
                        // (wrapped in InvocationTargetException), surface as an unchecked
                        // RuntimeException.
                        throw new RuntimeException(e);
                    }
                }
            }
            type = type.getSuperclass();
        }
        throw new RuntimeException(new NoSuchMethodException(name));
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }

    private static boolean matches(Class<?>[] types, Object[] args) {
        // The argument count must match exactly, so a varargs method is compared by its declared
        // array parameter as one slot.
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            // A null argument matches any parameter type, primitives included. Primitive types are
            // boxed first, so wrap(int.class) is Integer.class and an Integer argument matches an
            // int parameter.
            if (args[i] != null && !wrap(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        if (type == long.class) return Long.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == byte.class) return Byte.class;
        if (type == short.class) return Short.class;
        if (type == char.class) return Character.class;
        return type;
    }
}
