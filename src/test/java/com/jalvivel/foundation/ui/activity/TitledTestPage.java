/*
 * A minimal full-screen page for BJMGFActivityTest: it reuses an existing layout, and its setView
 * hides the right button and sets the title text that the test reads back.
 */
package com.jalvivel.foundation.ui.activity;

import android.content.Context;

import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.zaltador.bjsdk_mainland_new.R;

/** 测试用全屏页面：有标题、无右侧按钮 */
public class TitledTestPage extends BaseActivityPage<Object> {
    public TitledTestPage(Context context, PageManager manager, BJMGFActivity activity) {
        super(R.layout.bjmgf_sdk_modify_msg_not_received, context, manager, activity);
    }

    @Override
    public void setView() {
        hideRightBtn();
        setTopicStr("监护");
    }
}
