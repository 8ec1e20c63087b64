package sdk.example;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.sydatec.core.CoreProvider;
import com.sydatec.gamedownloader.AndroidPlugin;
import com.sydatec.gamedownloader.DownloaderManager;
import com.unity3d.player.UnityPlayer;

import org.robolectric.Robolectric;

import java.lang.reflect.Method;

/**
 * Plays Unity calling the downloader plugin (com.sydatec.gamedownloader.AndroidPlugin): a static method by
 * name, with a JSON object or a plain text as its one argument, or a JSON array of its arguments. What the
 * plugin sends back reaches UnityPlayer.UnitySendMessage, which the host prints.
 */
public final class UnityDriver {

    private static boolean started;

    private UnityDriver() {
    }

    /** Whether a download Unity started is still running. */
    public static boolean downloading() {
        return started && DownloaderManager.getInstance().isDownloading();
    }

    public static void call(Activity activity, String methodName, String arguments) {
        if (!started) {
            // Android creates the manifest's providers with the app; Robolectric leaves it to the host
            Robolectric.setupContentProvider(CoreProvider.class);
            started = true;
        }
        UnityPlayer.currentActivity = activity;
        System.out.println("[unity] call AndroidPlugin." + methodName + " " + arguments);
        JSONArray args = arguments != null && arguments.trim().startsWith("[")
                ? JSON.parseArray(arguments) : new JSONArray().fluentAdd(arguments);
        try {
            if (invoke(AndroidPlugin.class, null, methodName, args)) {
                return;
            }
        } catch (Exception e) {
            System.out.println("[unity] " + methodName + " failed: " + e);
            return;
        }
        System.out.println("[unity] AndroidPlugin has no " + methodName + " taking " + args.size() + " arguments");
    }

    /** Calls the method of this name that takes as many arguments, each taken from its JSON; false when there is none. */
    static boolean invoke(Class<?> type, Object target, String methodName, JSONArray args) throws Exception {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterCount() == args.size()) {
                Object[] values = new Object[args.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = args.getObject(i, method.getParameterTypes()[i]);
                }
                method.invoke(target, values);
                return true;
            }
        }
        return false;
    }
}
