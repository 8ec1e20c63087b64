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
        for (Method method : AndroidPlugin.class.getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterCount() == args.size()) {
                Object[] values = new Object[args.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = args.getObject(i, method.getParameterTypes()[i]);
                }
                try {
                    method.invoke(null, values);
                } catch (Exception e) {
                    System.out.println("[unity] " + methodName + " failed: " + e);
                }
                return;
            }
        }
        System.out.println("[unity] AndroidPlugin has no " + methodName + " taking " + args.size() + " arguments");
    }
}
