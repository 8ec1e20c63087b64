package com.dratetor.router.pool;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.model.Language;
import com.dratetor.router.model.ProjectInfo;
import com.dratetor.router.model.RoleInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import sdk.proxy.protocol.GameProxyToolProtocol;

/**
 * What the proxy knows: the application and the activity in front, the project's settings (read from
 * assets/project_info.json), the role the game reported, the language, and free fields other parts leave.
 */
public class ProxyPool {

    public static final String SETTINGS_FILE = "project_info.json";

    public static final ProxyPool instance = new ProxyPool();

    private final Map<String, Object> fields = new ConcurrentHashMap<>();
    private Application application;
    private Activity activity;
    private JSONObject settings = new JSONObject();
    private ProjectInfo projectInfo = new ProjectInfo();
    private final RoleInfo roleInfo = new RoleInfo();
    private String currentLanguageName = Language.CN;

    public static ProxyPool getInstance() {
        return instance;
    }

    /** Keeps the application and reads the project's settings file from its assets. */
    public void init(Application application) {
        this.application = application;
        try (InputStream in = application.getAssets().open(SETTINGS_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            setSettings(JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8)));
        } catch (Exception e) {
            Debugger.info("ProxyPool", "no project settings: " + e);
        }
    }

    public void setSettings(JSONObject settings) {
        this.settings = settings == null ? new JSONObject() : settings;
        this.projectInfo = ProjectInfo.from(this.settings.getJSONObject("project"));
    }

    /**
     * The settings of one component ("components" in the settings file), found by its class name or by
     * one of its aliases; null when the file has none for it.
     */
    public JSONObject getComponentSettings(String... names) {
        JSONObject components = settings.getJSONObject("components");
        if (components == null) {
            return null;
        }
        for (String name : names) {
            JSONObject json = components.getJSONObject(name);
            if (json != null) {
                return json;
            }
        }
        return null;
    }

    /** The activity in front, else the application. */
    public Context getContext() {
        return activity != null ? activity : application;
    }

    public Application getApplication() {
        return application;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public ProjectInfo getProjectInfo() {
        return projectInfo;
    }

    public RoleInfo getRoleInfo() {
        return roleInfo;
    }

    public boolean isPreStatus() {
        return projectInfo.isPreStatus();
    }

    public String getCurrentLanguageName() {
        return currentLanguageName;
    }

    public void setCurrentLanguageName(String currentLanguageName) {
        this.currentLanguageName = currentLanguageName == null || currentLanguageName.isEmpty() ? Language.CN : currentLanguageName;
    }

    public Object getField(String key) {
        return fields.get(key);
    }

    public String getField(String key, String defaultValue) {
        Object value = fields.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public void putField(String key, Object value) {
        if (value == null) {
            fields.remove(key);
        } else {
            fields.put(key, value);
        }
    }

    /**
     * When the project lets the game handle exiting, the exit goes to the game and this answers true:
     * the SDK then does not end the app itself.
     */
    public boolean interruptedExitGame() {
        if (!projectInfo.isInterruptExitGame()) {
            return false;
        }
        GameProxyToolProtocol proxy = ToolHelper.gameProxyTool();
        if (proxy != null) {
            proxy.onProxyToGameSafe("event_exit_game", "");
            proxy.callUnity(proxy.createEventWithSuccess("doExitGame", "").toString());
        }
        return true;
    }
}
