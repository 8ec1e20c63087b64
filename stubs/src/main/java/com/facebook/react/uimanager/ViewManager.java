package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Stands in for React Native's ViewManager: creates a native view for JS (its id is the JS view tag) and
 * applies JS props to it through the manager's @ReactProp setters. C, the shadow node type, is unused here.
 */
public abstract class ViewManager<T extends View, C> {

    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    public T createView(int reactTag, ThemedReactContext reactContext) {
        T view = createViewInstance(reactContext);
        view.setId(reactTag);
        return view;
    }

    /** Calls the @ReactProp setter of each prop given; a JS null gives a primitive setter 0 or false. */
    public void updateProperties(T viewToUpdate, ReadableMap props) {
        ReadableMapKeySetIterator keys = props.keySetIterator();
        while (keys.hasNextKey()) {
            String name = keys.nextKey();
            Method setter = findSetter(name);
            Class<?> type = setter.getParameterTypes()[1];
            Object value;
            boolean isNull = props.isNull(name);
            if (type == String.class) {
                value = isNull ? null : props.getString(name);
            } else if (type == int.class || type == Integer.class) {
                value = isNull ? (type == int.class ? 0 : null) : props.getInt(name);
            } else if (type == float.class || type == Float.class) {
                value = isNull ? (type == float.class ? 0f : null) : (float) props.getDouble(name);
            } else if (type == double.class || type == Double.class) {
                value = isNull ? (type == double.class ? 0d : null) : props.getDouble(name);
            } else if (type == boolean.class || type == Boolean.class) {
                value = isNull ? (type == boolean.class ? false : null) : props.getBoolean(name);
            } else if (type == ReadableMap.class) {
                value = isNull ? null : props.getMap(name);
            } else if (type == ReadableArray.class) {
                value = isNull ? null : props.getArray(name);
            } else {
                throw new IllegalArgumentException(getName() + "." + name + ": unsupported prop type " + type);
            }
            try {
                setter.invoke(this, viewToUpdate, value);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private Method findSetter(String propName) {
        for (Method method : getClass().getMethods()) {
            ReactProp prop = method.getAnnotation(ReactProp.class);
            if (prop != null && prop.name().equals(propName) && method.getParameterTypes().length == 2) {
                return method;
            }
        }
        throw new IllegalArgumentException(getName() + " has no prop " + propName);
    }

    /** Native event names mapped to the JS props that receive them; none unless the manager says. */
    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        return null;
    }
}
