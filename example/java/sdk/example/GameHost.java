package sdk.example;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start: Robolectric boots the app from its manifest (BJMApplication), and this class plays
 * the host that loads the SDK. Run it with ./start.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[host] started " + app.getClass().getName() + " " + app.getPackageName());
    }
}
