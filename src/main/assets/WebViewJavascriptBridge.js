// 页面端的 JS 桥。BrowserLayout 在页面加载完成后注入本脚本。
// 页面调用原生: WebViewJavascriptBridge.callHandler(name, data, callback)
// 原生调用页面: WebViewJavascriptBridge.registerHandler(name, function (data, responseCallback) {...})
(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var SCHEME = 'hwy://';
    var QUEUE_HAS_MESSAGE = SCHEME + '__QUEUE_MESSAGE__/';
    var FETCH_QUEUE = SCHEME + 'return/_fetchQueue/';

    var messagingIframe = document.createElement('iframe');
    messagingIframe.style.display = 'none';
    document.documentElement.appendChild(messagingIframe);

    var sendMessageQueue = [];
    var messageHandlers = {};
    var responseCallbacks = {};
    var uniqueId = 1;

    function registerHandler(handlerName, handler) {
        messageHandlers[handlerName] = handler;
    }

    function callHandler(handlerName, data, responseCallback) {
        var message = {handlerName: handlerName, data: data};
        if (responseCallback) {
            var callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();
            responseCallbacks[callbackId] = responseCallback;
            message.callbackId = callbackId;
        }
        sendMessageQueue.push(message);
        messagingIframe.src = QUEUE_HAS_MESSAGE;
    }

    // 原生取走排队的消息
    function _fetchQueue() {
        var messageQueueString = JSON.stringify(sendMessageQueue);
        sendMessageQueue = [];
        messagingIframe.src = FETCH_QUEUE + encodeURIComponent(messageQueueString);
    }

    // 原生发来的消息: 回复页面的调用,或调用页面注册的处理器
    function _handleMessageFromNative(messageJSON) {
        var message = JSON.parse(messageJSON);
        if (message.responseId) {
            var callback = responseCallbacks[message.responseId];
            if (callback) {
                callback(message.responseData);
                delete responseCallbacks[message.responseId];
            }
            return;
        }
        var responseCallback;
        if (message.callbackId) {
            var callbackResponseId = message.callbackId;
            responseCallback = function (responseData) {
                sendMessageQueue.push({responseId: callbackResponseId, responseData: responseData});
                messagingIframe.src = QUEUE_HAS_MESSAGE;
            };
        }
        var handler = messageHandlers[message.handlerName];
        if (handler) {
            handler(message.data, responseCallback);
        }
    }

    window.WebViewJavascriptBridge = {
        registerHandler: registerHandler,
        callHandler: callHandler,
        _fetchQueue: _fetchQueue,
        _handleMessageFromNative: _handleMessageFromNative
    };

    var readyEvent = document.createEvent('Events');
    readyEvent.initEvent('WebViewJavascriptBridgeReady');
    readyEvent.bridge = window.WebViewJavascriptBridge;
    document.dispatchEvent(readyEvent);
})();
