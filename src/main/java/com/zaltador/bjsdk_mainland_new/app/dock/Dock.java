package com.zaltador.bjsdk_mainland_new.app.dock;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.tools.DockTypeTools;
import com.zaltador.bjsdk_mainland_new.app.BJMGFSdk;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;

/**
 * 悬浮球：点开抽屉；会员、福利的红点状态
 */
public class Dock {

    private final Activity activity;
    private final TextView ball;
    private final Drawer drawer;
    private boolean notifyVip;
    private boolean notifyWelfare;

    Dock(Context context, final Activity activity) {
        this.activity = activity;
        ball = new TextView(activity);
        ball.setText(ReflectResourceId.getStringId(context, "bjmgf_sdk_dock_name"));
        ball.setGravity(Gravity.CENTER);
        ball.setVisibility(View.GONE);
        drawer = new Drawer(activity);
        ball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isOpen()) {
                    drawer.closeDirectDrawer();
                } else {
                    drawer.open();
                }
            }
        });
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null) {
            content.addView(ball, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
            content.addView(drawer.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.TOP));
        }
    }

    void show() {
        ball.setVisibility(View.VISIBLE);
    }

    void hide() {
        ball.setVisibility(View.GONE);
    }

    void remove() {
        drawer.closeDirectDrawer();
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null) {
            content.removeView(ball);
            content.removeView(drawer.getView());
        }
    }

    public boolean isShowing() {
        return ball.getVisibility() == View.VISIBLE;
    }

    public Drawer getDrawer() {
        return drawer;
    }

    public void notifyVip(boolean show) {
        notifyVip = show;
        refreshDot();
    }

    public boolean getNotifyVip() {
        return notifyVip;
    }

    public void notifyWelfare(boolean show) {
        notifyWelfare = show;
        refreshDot();
    }

    public boolean getNotifyWelfare() {
        return notifyWelfare;
    }

    private void refreshDot() {
        ball.setSelected(notifyVip || notifyWelfare || drawer.isAccountNotify());
    }

    /**
     * 悬浮球展开的菜单：账号中心一项；接入方设置了额外点击处理时先交给它
     */
    public class Drawer {
        private final TextView view;
        private boolean accountNotify;

        Drawer(final Activity activity) {
            view = new TextView(activity);
            view.setText(ReflectResourceId.getStringId(activity, "bjmgf_sdk_dock_account"));
            view.setVisibility(View.GONE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeDirectDrawer();
                    if (BaseSdkTools.getInstance().getOnExtraDockClickListener() != null
                            && BaseSdkTools.getInstance().getOnExtraDockClickListener().onClick(DockTypeTools.getInstance().getType())) {
                        return;
                    }
                    BJMGFSdk.getDefault().openAccountCenter(activity);
                }
            });
        }

        View getView() {
            return view;
        }

        boolean isOpen() {
            return view.getVisibility() == View.VISIBLE;
        }

        void open() {
            view.setVisibility(View.VISIBLE);
        }

        public boolean isAccountNotify() {
            return accountNotify;
        }

        public void notifyAccount(boolean show) {
            accountNotify = show;
            refreshDot();
        }

        public void closeDirectDrawer() {
            view.setVisibility(View.GONE);
        }
    }
}
