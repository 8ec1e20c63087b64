/*
 * Every public collect method builds a CollectInfo through info(), which turns null arguments into
 * empty strings. Most methods then pass it to event(), which logs it, appends a summary map to the
 * in-process list and hands it to CollectionHelper. collectNetWorkError takes its own path: it
 * logs and records the event, then passes it to the router's CollectionProtocol instead. The list
 * is shared by all callers and guarded by locking on the list itself.
 */
package com.zaltador.collect.tools;

import android.content.Context;

import com.dratetor.router.helper.CollectionHelper;
import com.dratetor.router.helper.ComponentHelper;
import com.dratetor.router.model.CollectInfo;
import com.dratetor.router.protocol.function.CollectionProtocol;
import com.obbedex.ft_logger.LogProxy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 行为采集：每个事件写进日志、记在本进程的事件表里（最近500条，getEvents），
 * 再交给路由里注册的采集组件（CollectionProtocol）：
 * CollectInfo的em为页面，ep为控件，au为动作，eb为附加信息，网络错误另有askType与errorInfo。
 * 没有上报服务器。
 */
public class AcquisitionTools {

    private static final String TAG = "AcquisitionTools";
    /**
     * The size is checked after each add, so the 501st entry pushes out the oldest and at most 500
     * stay.
     */
    private static final int MAX_EVENTS = 500;

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile AcquisitionTools instance;

    private final List<Map<String, String>> events = new ArrayList<>();

    public static AcquisitionTools getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two instances.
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
        // Passing an empty type keeps askType non-null.
        collectAccountRegisterAndLoginClickEvent(context, page, control, extra, "");
    }

    /** 同上，type为事件类型（如一键登录的"1"）。 */
    public void collectAccountRegisterAndLoginClickEvent(Context context, String page, String control, String extra, String type) {
        // The action is fixed as "click", and that becomes the recorded kind.
        CollectInfo info = info(page, control, "click", extra);
        info.setAskType(nonNull(type));
        event(info);
    }

    /** 一般事件：module模块，page页面，control控件，extra附加。 */
    public void collectEvent(Context context, String module, String page, String control, String extra) {
        // The module goes into au, so it becomes the recorded kind. For example, module "login",
        // page "p1" and control "btn" record kind "login", page "p1" and control "btn".
        event(info(page, control, module, extra));
    }

    /** 交给事件助手的错误：page页面，error错误信息。 */
    public void collectErrorToEventHelper(Context context, String page, String error) {
        // The error text is stored twice, once as extra and once as errorInfo, while the control
        // stays empty.
        CollectInfo info = info(page, "", "error", error);
        info.setErrorInfo(nonNull(error));
        event(info);
    }

    /** 交给事件助手的错误：requestSessionEvent为出错的请求事件号（RnSdkModule）。 */
    public void collectErrorToEventHelper(Context context, int requestSessionEvent, String error) {
        // The number becomes the page, so 12 gives page "12".
        collectErrorToEventHelper(context, String.valueOf(requestSessionEvent), error);
    }

    /** 充值行为：action动作，step步骤，extra附加。 */
    public void collectRechargeBehavior(Context context, String action, String step, String extra) {
        // The page is always "recharge"; the step is stored as control and the action as kind.
        event(info("recharge", step, action, extra));
    }

    /** 网络错误：url请求地址，type错误类型（3网络，98服务端错误码），code错误码，msg错误信息。 */
    public void collectNetWorkError(Context context, String url, String type, String code, String msg) {
        // The url is stored as page, the code as control and the message as extra.
        CollectInfo info = info(url, code, "network_error", msg);
        info.setAskType(nonNull(type));
        info.setErrorInfo(nonNull(msg));
        LogProxy.i(TAG, "network error " + info);
        // Unlike event(), nothing goes to CollectionHelper.collectEvent. The info reaches only a
        // registered CollectionProtocol, and with none registered it is just logged and recorded.
        record("network_error", info);
        CollectionProtocol collection = ComponentHelper.getByClass(CollectionProtocol.class);
        if (collection != null) {
            collection.networkError(info);
        }
    }

    /** 本进程采集到的事件（旧的在前）：kind、type、page、control、extra。 */
    public List<Map<String, String>> getEvents() {
        // The copy is made under the same lock record() uses, so the caller gets a snapshot that
        // later events do not change.
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    private void record(String kind, CollectInfo info) {
        Map<String, String> event = new LinkedHashMap<>();
        event.put("kind", kind);
        event.put("type", info.getAskType());
        event.put("page", info.getEm());
        event.put("control", info.getEp());
        event.put("extra", info.getEb());
        synchronized (events) {
            events.add(event);
            if (events.size() > MAX_EVENTS) {
                // Removing index 0 drops the oldest event, so the list stays in arrival order.
                events.remove(0);
            }
        }
    }

    private void event(CollectInfo info) {
        LogProxy.i(TAG, "collect " + info);
        // The recorded kind is the action, such as "click" or "error".
        record(info.getAu(), info);
        CollectionHelper.collectEvent(info);
    }

    private static CollectInfo info(String page, String control, String action, String extra) {
        CollectInfo info = new CollectInfo();
        info.setEm(nonNull(page));
        info.setEp(nonNull(control));
        info.setAu(nonNull(action));
        info.setEb(nonNull(extra));
        return info;
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
