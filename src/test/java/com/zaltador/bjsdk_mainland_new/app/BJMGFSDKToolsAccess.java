package com.zaltador.bjsdk_mainland_new.app;

import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;

/** Sets what the game would set on BJMGFSDKTools. */
final class BJMGFSDKToolsAccess {
    static void publicNumber(String number) {
        BJMGFSDKTools.getInstance().publicNumber = number;
    }
}
