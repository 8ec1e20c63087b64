/*
 * Presenter contract for loading unread messages and fetching another user's info, each given a
 * Context.
 */
package com.zaltador.bjsdk_mainland_new.presenter.message;

import android.content.Context;

public interface IMessagePresenter {
    void loadUnReadMsgList(Context context);
    void getOtherUserInfo(Context context, String uid);
}
