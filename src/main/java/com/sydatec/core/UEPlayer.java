package com.sydatec.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Message channel to the game in Unreal (UE4) builds, the counterpart of Unity's UnitySendMessage. Messages
 * are kept in order in sentMessages, where the engine side reads them.
 */
public class UEPlayer {
    public static final List<String> sentMessages = new ArrayList<>();

    public static void SendMessage(String msg) {
        synchronized (sentMessages) {
            sentMessages.add(msg);
        }
    }
}
