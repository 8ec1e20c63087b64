package sdk.proxy.protocol;

import android.app.Activity;

/** The app's own facts and small actions. */
public interface AppToolProtocol {
    void openHardwareAccelerated(Activity activity);

    void toast(String msg);

    boolean isServiceRunning(String serviceName);

    String getAppVersionCode();

    String getCurrentAppPackageName();
}
