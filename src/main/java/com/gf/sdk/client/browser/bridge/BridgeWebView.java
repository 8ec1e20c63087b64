/*
 * Keeps two tables. One holds callbacks waiting for a page reply, keyed by callback id or by
 * return-function name; the other holds native handlers, keyed by name. Native calls go through
 * callHandler, queueMessage and dispatchMessage. Page calls go through flushMessageQueue,
 * handlerReturnData and handleMessage, which runs a registered handler and queues its reply.
 * Callback entries are removed when they are used, so each one fires once.
 */
package com.gf.sdk.client.browser.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 带 JS 桥的 WebView。页面把消息排队后跳转 hwy://__QUEUE_MESSAGE__/,原生调用 _fetchQueue 取队列,
 * 页面以 hwy://return/_fetchQueue/<消息数组> 回传;原生消息经 _handleMessageFromNative 送给页面。
 * 页面加载完成并注入脚本之前,原生消息暂存在 startupMessage 中。
 */
public class BridgeWebView extends WebView {

    private static final String TAG = "HWYBrowser_BridgeWebView";

    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    /**
     * While this is non-null, outgoing messages are kept here instead of being sent; setting it to
     * null switches to direct dispatch.
     */
    private List<Message> startupMessage = new ArrayList<>();
    /**
     * Only ever grows, so callback ids stay distinct within this view.
     */
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
    }

    public List<Message> getStartupMessage() {
        return startupMessage;
    }

    public void setStartupMessage(List<Message> startupMessage) {
        this.startupMessage = startupMessage;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void callHandler(final String handlerName, final String data, final CallBackFunction callBack) {
        // Calls from other threads are re-posted to the main looper, so the callback table is
        // changed only on the main thread.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callHandler(handlerName, data, callBack);
                }
            });
            return;
        }
        Message m = new Message();
        if (!TextUtils.isEmpty(data)) {
            m.setData(data);
        }
        if (callBack != null) {
            // For example, the third call at millisecond 1700 gets the id JAVA_CB_3_1700.
            String callbackId = String.format(BridgeUtil.CALLBACK_ID_FORMAT, ++uniqueId + "_" + System.currentTimeMillis());
            responseCallbacks.put(callbackId, callBack);
            m.setCallbackId(callbackId);
        }
        if (!TextUtils.isEmpty(handlerName)) {
            m.setHandlerName(handlerName);
        }
        queueMessage(m);
    }

    private void queueMessage(Message m) {
        if (startupMessage != null) {
            startupMessage.add(m);
        } else {
            dispatchMessage(m);
        }
    }

    public void dispatchMessage(Message m) {
        // Backslashes are doubled first, so the backslashes added for quotes and for U+2028/U+2029
        // are not doubled again; those two characters would end a line inside a JS string literal.
        String messageJson = m.toJson()
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
        final String javascriptCommand = String.format(BridgeUtil.JS_HANDLE_MESSAGE, messageJson);
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            evaluateJavascript(javascriptCommand, null);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(javascriptCommand, null);
                }
            });
        }
    }

    /**
     * 页面回传: hwy://return/<函数名>/<数据>,交给该函数名登记的回调。
     */
    public void handlerReturnData(String url) {
        String functionName = BridgeUtil.getFunctionFromReturnUrl(url);
        // Removing the entry means each registered callback runs at most once.
        CallBackFunction f = responseCallbacks.remove(functionName);
        String data = BridgeUtil.getDataFromReturnUrl(url);
        if (f != null) {
            f.onCallBack(data);
        }
    }

    /**
     * 页面通知有消息排队: 取回队列并逐条处理。
     */
    public void flushMessageQueue() {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            // Off the main thread the flush is dropped, not re-posted.
            return;
        }
        // Registers under the name _fetchQueue and replaces any earlier pending fetch;
        // handlerReturnData routes the page's reply URL here.
        responseCallbacks.put(BridgeUtil.getFunctionFromReturnUrl(BridgeUtil.FETCH_QUEUE), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                List<Message> list = Message.toArrayList(data);
                for (Message m : list) {
                    handleMessage(m);
                }
            }
        });
        evaluateJavascript(BridgeUtil.JS_FETCH_QUEUE, null);
    }

    private void handleMessage(Message m) {
        String responseId = m.getResponseId();
        if (!TextUtils.isEmpty(responseId)) {
            // 页面对原生调用的回复
            CallBackFunction function = responseCallbacks.remove(responseId);
            // The callback was removed on lookup, so a second reply with the same id finds nothing
            // and is dropped.
            if (function != null) {
                function.onCallBack(m.getResponseData());
            }
            return;
        }
        final String callbackId = m.getCallbackId();
        CallBackFunction responseFunction;
        if (!TextUtils.isEmpty(callbackId)) {
            responseFunction = new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    Message responseMsg = new Message();
                    responseMsg.setResponseId(callbackId);
                    responseMsg.setResponseData(data);
                    // The reply goes back as a message whose responseId is the page's callbackId,
                    // and it is buffered like any other outgoing message while startupMessage is
                    // set.
                    queueMessage(responseMsg);
                }
            };
        } else {
            responseFunction = new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    // 页面不需要回复
                }
            };
        }
        // Messages with no handler name or an unknown one are logged and get no reply.
        BridgeHandler handler = m.getHandlerName() == null ? null : messageHandlers.get(m.getHandlerName());
        if (handler != null) {
            handler.handler(m.getData(), responseFunction);
        } else {
            Log.w(TAG, "handleMessage: no handler for " + m.getHandlerName());
        }
    }
}
