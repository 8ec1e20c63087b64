package sdk.example;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.CallbackImpl;
import com.facebook.react.bridge.JavaModuleWrapper;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactContext;

import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Plays the JS side of React Native: calls a module's method by module name, method name and JSON
 * arguments through the host's ReactInstanceManager, and prints what the promise or callbacks receive and
 * every event emitted to JS.
 */
public final class JsDriver {

    private static final Set<ReactContext> LISTENING = Collections.newSetFromMap(new WeakHashMap<>());

    private JsDriver() {
    }

    /** Returns the promise the method was given (it keeps what it is settled with). */
    public static PromiseImpl call(ReactInstanceManager manager, String moduleName, String methodName,
                                   String jsonArguments) {
        if (!manager.hasStartedCreatingInitialContext()) {
            manager.createReactContextInBackground();
        }
        ReactContext context = manager.getCurrentReactContext();
        if (LISTENING.add(context)) {
            context.addEventListener(event -> System.out.println("[js] event " + event));
        }
        String where = moduleName + "." + methodName;
        NativeModule module = context.getNativeModule(moduleName);
        if (module == null) {
            System.out.println("[js] no module " + moduleName + ", modules: " + context.getNativeModuleNames());
            return null;
        }
        String json = jsonArguments == null || jsonArguments.trim().isEmpty() ? "[]" : jsonArguments;
        System.out.println("[js] call " + where + json);
        PromiseImpl promise = new PromiseImpl(
                args -> System.out.println("[js] " + where + " resolved " + args[0]),
                args -> System.out.println("[js] " + where + " rejected " + args[0]));
        CallbackImpl[] callbacks = new CallbackImpl[2];
        for (int i = 0; i < callbacks.length; i++) {
            int n = i;
            callbacks[i] = new CallbackImpl(args ->
                    System.out.println("[js] " + where + " callback " + n + " " + Arrays.deepToString(args)));
        }
        Object returned = JavaModuleWrapper.invoke(module, methodName,
                Arguments.makeNativeArray(JSON.parseArray(json)), promise, callbacks);
        if (returned != null) {
            System.out.println("[js] " + where + " returned " + returned);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return promise;
    }
}
