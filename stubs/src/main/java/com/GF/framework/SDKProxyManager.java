package com.GF.framework;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game framework's SDK proxy (com.GF.framework.SDKProxyManager), the host class that the H5
 * browser's sendMessageToSDK bridge handler calls by reflection. It keeps every message it is given, in order,
 * for the host side (the example or a test) to read.
 */
public class SDKProxyManager {

    public static final List<String> receivedMessages = new ArrayList<>();

    public static void SendToSDKProxy(String message) {
        synchronized (receivedMessages) {
            receivedMessages.add(message);
        }
    }
}
