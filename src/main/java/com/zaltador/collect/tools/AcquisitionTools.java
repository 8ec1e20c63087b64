package com.zaltador.collect.tools;

import android.content.Context;

import com.obbedex.ft_logger.LogProxy;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 行为采集：每个事件写进日志并留在本进程的事件表里；路由里注册了采集组件时
 * （com.dratetor.router.helper.CollectionHelper），再交给它（CollectInfo：em页面、ep控件、eb附加、askType类型）。
 * 没有上报服务器。
 */
public class AcquisitionTools {

    private static final String TAG = "AcquisitionTools";
    private static final String HELPER = "com.dratetor.router.helper.CollectionHelper";
    private static final String INFO = "com.dratetor.router.model.CollectInfo";
    private static final int MAX_EVENTS = 500;

    private static volatile AcquisitionTools instance;

    private final List<Map<String, String>> events = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    public static AcquisitionTools getInstance() {
        if (instance == null) {
            synchronized (AcquisitionTools.class) {
                if (instance == null) {
                    instance = new AcquisitionTools();
                }
            }
        }
        return instance;
    }

    /** 登录注册页面的点击：page页面，control控件，extra附加信息。 */
    public void collectAccountRegisterAndLoginClickEvent(Context context, String page, String control, String extra) {
        collectAccountRegisterAndLoginClickEvent(context, page, control, extra, "1");
    }

    public void collectAccountRegisterAndLoginClickEvent(Context context, String page, String control, String extra, String type) {
        record("click", type, page, control, extra, null);
    }

    /** 网络错误：url请求地址，type错误类型（3网络，98服务端错误码），code错误码，msg错误信息。 */
    public void collectNetWorkError(Context context, String url, String type, String code, String msg) {
        record("network_error", type, url, code, msg, msg);
    }

    /** 一般事件：module模块，page页面，control控件，extra附加。 */
    public void collectEvent(Context context, String module, String page, String control, String extra) {
        record("event", module, page, control, extra, null);
    }

    /** 交给事件助手的错误。 */
    public void collectErrorToEventHelper(Context context, String page, String error) {
        record("error", "error", page, "", error, error);
    }

    /** 交给事件助手的错误：requestSessionEvent为出错的请求事件号（RnSdkModule）。 */
    public void collectErrorToEventHelper(Context context, int requestSessionEvent, String error) {
        collectErrorToEventHelper(context, String.valueOf(requestSessionEvent), error);
    }

    /** 充值行为：action动作，step步骤，extra附加。 */
    public void collectRechargeBehavior(Context context, String action, String step, String extra) {
        record("recharge", step, action, step, extra, null);
    }

    /** 本进程采集到的事件（最近的在后）。 */
    public List<Map<String, String>> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    private void record(String kind, String type, String page, String control, String extra, String error) {
        Map<String, String> event = new LinkedHashMap<>();
        event.put("kind", kind);
        event.put("type", type);
        event.put("page", page);
        event.put("control", control);
        event.put("extra", extra);
        event.put("time", String.valueOf(System.currentTimeMillis()));
        synchronized (events) {
            events.add(event);
            if (events.size() > MAX_EVENTS) {
                events.remove(0);
            }
        }
        LogProxy.i(TAG, "collect " + event);
        handOn(type, page, control, extra, error);
    }

    private void handOn(String type, String page, String control, String extra, String error) {
        try {
            Class<?> infoClass = Class.forName(INFO);
            Object info = infoClass.newInstance();
            set(infoClass, info, "setEm", page);
            set(infoClass, info, "setEp", control);
            set(infoClass, info, "setEb", extra);
            set(infoClass, info, "setAskType", type);
            if (error != null) {
                set(infoClass, info, "setErrorInfo", error);
            }
            Method collect = Class.forName(HELPER).getMethod("collectEvent", infoClass);
            collect.invoke(null, info);
        } catch (ClassNotFoundException e) {
            // 没有路由的采集组件：只记日志
        } catch (Throwable e) {
            LogProxy.e(TAG, "hand on failed: " + e);
        }
    }

    private static void set(Class<?> type, Object target, String setter, String value) {
        try {
            type.getMethod(setter, String.class).invoke(target, value == null ? "" : value);
        } catch (Exception ignored) {
        }
    }
}
