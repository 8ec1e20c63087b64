package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Unity engine's player, the host that loads the SDK's Unity plugins. It holds the activity
 * that the host runs in and keeps every message a plugin sends to a game object, in order, for the host side
 * (the example or a test) to read.
 */
public class UnityPlayer {

    public static Activity currentActivity;

    /** One message sent to the game: the game object, its method and the argument. */
    public static final class Message {
        public final String gameObject;
        public final String method;
        public final String argument;

        Message(String gameObject, String method, String argument) {
            this.gameObject = gameObject;
            this.method = method;
            this.argument = argument;
        }

        @Override
        public String toString() {
            return gameObject + "." + method + "(" + argument + ")";
        }
    }

    public static final List<Message> sentMessages = new ArrayList<>();

    public static void UnitySendMessage(String gameObject, String method, String argument) {
        synchronized (sentMessages) {
            sentMessages.add(new Message(gameObject, method, argument));
        }
    }
}
