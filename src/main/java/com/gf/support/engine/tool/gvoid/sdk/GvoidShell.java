package com.gf.support.engine.tool.gvoid.sdk;

import android.app.Application;

/**
 * The shell Application that a game's Application extends. The flags say which parts of the shell are on;
 * they are kept for whoever asks.
 */
public class GvoidShell extends Application {

    private final int shellFlags;

    public GvoidShell(int shellFlags) {
        this.shellFlags = shellFlags;
    }
}
