package sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.function.react.ReactHelperProtocol;
import com.dratetor.router.service.ServiceLoader;
import com.dratetor.router.tool.GameProxyToolComponent;
import com.facebook.react.ReactInstanceManager;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The program's start: Robolectric boots the app from its manifest (BJMApplication), and this class plays
 * the host that loads the SDK. Run it with ./start; router events to send follow as arguments, each a
 * name and, optionally, its JSON params, or name=text for a plain string:
 * ./start doEnterGame '{"roleId":"1"}' getBatteryLevel setLanguage=en
 * A name js:Module.method with a JSON array of arguments plays a call from the JS side of React Native:
 * ./start js:RnSdkModule.getTryKey '[]'
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost {

    private int shownUnity;
    private int shownGame;

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[host] started " + app.getClass().getName() + " " + app.getPackageName());
        for (ComponentPool.Registration r : ComponentPool.getInstance().getRegistrations()) {
            System.out.println("[host] component " + r.component.getClass().getName() + " priority=" + r.priority
                    + " group=" + r.group + " names=" + r.names);
        }
        GameProxyToolComponent proxy = (GameProxyToolComponent) ComponentPool.getInstance()
                .getComponent(GameProxyToolComponent.class.getName());

        shownUnity = UnityPlayer.sentMessages.size();
        shownGame = proxy == null ? 0 : proxy.getMessages().size();
        Robolectric.buildActivity(GameActivity.class).setup();
        send(proxy, "doInit", null);
        send(proxy, "doLogin", null);
        List<String[]> events = parse(System.getProperty("host.args", ""));
        for (String[] event : events) {
            if (event[0].startsWith("js:")) {
                callJs(proxy, event[0].substring(3), event[1]);
            } else {
                send(proxy, event[0], event[1]);
            }
        }
    }

    /** Calls Module.method as JS does, through the RN host component's instance manager. */
    private void callJs(GameProxyToolComponent proxy, String target, String jsonArguments) {
        ReactHelperProtocol host = (ReactHelperProtocol) ComponentPool.getInstance()
                .getComponent(ReactHelperProtocol.class.getName());
        int dot = target.lastIndexOf('.');
        if (host == null || dot < 0) {
            System.out.println("[js] cannot call " + target + (host == null ? ": no RN host" : ""));
            return;
        }
        JsDriver.call((ReactInstanceManager) host.getReactInstanceManager(), target.substring(0, dot),
                target.substring(dot + 1), jsonArguments);
        printReceived(proxy);
    }

    /** Sends one event as the game does, lets the main thread run, and prints what came back. */
    private void send(GameProxyToolComponent proxy, String name, String params) {
        System.out.println("[game] -> " + name + (params == null ? "" : " " + params));
        Object value = ServiceLoader.eventHandler(name, params);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("[game] <- " + name + " returned \"" + value + "\"");
        printReceived(proxy);
    }

    private void printReceived(GameProxyToolComponent proxy) {
        while (shownUnity < UnityPlayer.sentMessages.size()) {
            System.out.println("[game] received " + UnityPlayer.sentMessages.get(shownUnity++));
        }
        if (proxy == null) {
            return;
        }
        while (shownGame < proxy.getMessages().size()) {
            GameProxyToolComponent.GameMessage message = proxy.getMessages().get(shownGame++);
            if (!GameProxyToolComponent.UNITY_METHOD.equals(message.getEventName())) {
                System.out.println("[game] received " + message);
            }
        }
    }

    /**
     * Names and JSON objects (or arrays), separated by blanks; a JSON value follows the name it belongs to, and
     * name=text gives the event a plain string.
     */
    static List<String[]> parse(String args) {
        List<String[]> events = new ArrayList<>();
        int i = 0;
        int n = args.length();
        while (i < n) {
            while (i < n && Character.isWhitespace(args.charAt(i))) i++;
            if (i >= n) break;
            int start = i;
            while (i < n && !Character.isWhitespace(args.charAt(i))) i++;
            String name = args.substring(start, i);
            int eq = name.indexOf('=');
            if (eq > 0) {
                events.add(new String[]{name.substring(0, eq), name.substring(eq + 1)});
                continue;
            }
            while (i < n && Character.isWhitespace(args.charAt(i))) i++;
            String params = null;
            if (i < n && (args.charAt(i) == '{' || args.charAt(i) == '[')) {
                int depth = 0;
                boolean quoted = false;
                start = i;
                for (; i < n; i++) {
                    char c = args.charAt(i);
                    if (quoted) {
                        if (c == '\\') i++;
                        else if (c == '"') quoted = false;
                    } else if (c == '"') {
                        quoted = true;
                    } else if (c == '{' || c == '[') {
                        depth++;
                    } else if ((c == '}' || c == ']') && --depth == 0) {
                        i++;
                        break;
                    }
                }
                params = args.substring(start, i);
            }
            events.add(new String[]{name, params});
        }
        return events;
    }
}
