/*
 * Builds a floating ball and its pop-up menu as two views added to the activity's content frame,
 * and tracks three notification flags that light up the ball. Clicking the ball opens or closes
 * the menu. The menu's account item either hands the click to an integrator listener or opens the
 * account center, and its welfare item opens the welfare web page. The game's float-menu
 * preference sets the position, applied in place() once both views are attached. The vip, welfare
 * and account flags all feed refreshDot, so every setter updates the ball's selected state.
 */
package com.zaltador.bjsdk_mainland_new.app.dock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.tools.DockTypeTools;
import com.obbedex.ft_logger.LogProxy;
import com.zaltador.bjsdk_mainland_new.app.BJMGFSdk;
import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.bjsdk_mainland_new.ui.activity.WelfareWebViewActivity;
import com.zaltador.bjsdk_mainland_new.utils.ReflectResourceId;

/**
 * 悬浮球：点开抽屉；会员、福利的红点状态
 */
public class Dock {

    private static final String TAG = "Dock";
    private final Activity activity;
    private final TextView ball;
    private final Drawer drawer;
    /**
     * Set by notifyVip and read by refreshDot together with notifyWelfare and the drawer's account
     * flag.
     */
    private boolean notifyVip;
    private boolean notifyWelfare;

    /**
     * context supplies the ball's label resource; activity owns both views, which start hidden
     * until show() or open() is called.
     */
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
                // Toggles the menu, so a second click on the ball closes the menu the first click
                // opened.
                if (drawer.isOpen()) {
                    drawer.closeDirectDrawer();
                } else {
                    drawer.open();
                }
            }
        });
        // Without a content frame the views are built but never attached, and place() then returns
        // early because the ball has no FrameLayout params.
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null) {
            content.addView(ball, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
            // The menu is added after the ball, so FrameLayout draws it above the ball where they
            // overlap.
            content.addView(drawer.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.TOP));
        }
        // Runs after addView so the ball already holds FrameLayout params for place() to change.
        place();
    }

    /**
     * 按游戏设置的位置（AppInfoData.getFloatMenuPreferences，如 ["1","0.5"]：横向、纵向在屏幕上的比例）
     * 摆放悬浮球：贴近横向比例更近的一边，顶端在纵向比例处。没有设置时靠左居中。
     */
    public void place() {
        String[] position = AppInfoData.getFloatMenuPreferences();
        // Missing or short preferences keep the default placement from the constructor, left edge
        // and vertically centred.
        if (position == null || position.length < 2 || !(ball.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ball.getLayoutParams();
        try {
            // Example: ["1","0.5"] on a screen 1920 pixels high gives END|TOP with topMargin
            // round(0.5*1920)=960; a first value below 0.5, such as 0.3, puts the ball on the left
            // edge.
            params.gravity = (Float.parseFloat(position[0]) >= 0.5f ? Gravity.END : Gravity.START) | Gravity.TOP;
            params.topMargin = Math.round(Float.parseFloat(position[1]) * activity.getResources().getDisplayMetrics().heightPixels);
        } catch (NumberFormatException e) {
            // A value that is not a number is logged with the raw parts joined by "|", and
            // setLayoutParams is skipped.
            LogProxy.e(TAG, "float position " + TextUtils.join("|", position));
            return;
        }
        ball.setLayoutParams(params);
    }

    void show() {
        ball.setVisibility(View.VISIBLE);
    }

    void hide() {
        ball.setVisibility(View.GONE);
    }

    /**
     * Closes the menu and then detaches both views; nothing re-adds them, so a new Dock is needed
     * to show the ball again.
     */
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
        // Also marks the welfare menu item selected, so the item follows the same flag as the
        // ball.
        drawer.welfare.setSelected(show);
        refreshDot();
    }

    public boolean getNotifyWelfare() {
        return notifyWelfare;
    }

    private void refreshDot() {
        // The ball stays selected while any of the vip, welfare or account flags is on, and clears
        // only when all three are off.
        ball.setSelected(notifyVip || notifyWelfare || drawer.isAccountNotify());
    }

    /**
     * 悬浮球展开的菜单：账号中心一项，接入方设置了额外点击处理时先交给它；
     * 福利详情给了福利页地址（BJMGFSDKTools.getHomeUrl）时还有福利一项，打开福利页
     */
    public class Drawer {
        private final LinearLayout view;
        private final TextView welfare;
        /**
         * Inner, non-static class state; notifyAccount changes it and calls the enclosing Dock's
         * refreshDot so the ball reflects it.
         */
        private boolean accountNotify;

        Drawer(final Activity activity) {
            view = new LinearLayout(activity);
            view.setOrientation(LinearLayout.VERTICAL);
            view.setVisibility(View.GONE);
            TextView account = new TextView(activity);
            account.setText(ReflectResourceId.getStringId(activity, "bjmgf_sdk_dock_account"));
            view.addView(account);
            welfare = new TextView(activity);
            welfare.setText(ReflectResourceId.getStringId(activity, "bjmgf_sdk_dock_welfare"));
            welfare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the menu before starting the page; the url extra is read from
                    // getHomeUrl at click time.
                    closeDirectDrawer();
                    activity.startActivity(new Intent(activity, WelfareWebViewActivity.class)
                            .putExtra("url", BJMGFSDKTools.getInstance().getHomeUrl()));
                }
            });
            view.addView(welfare);
            account.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeDirectDrawer();
                    // The integrator listener receives the current dock type; returning true
                    // consumes the click and skips the account center.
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
            // Welfare item visibility is checked again on every open, so the item appears once a
            // home url becomes non-empty.
            welfare.setVisibility(TextUtils.isEmpty(BJMGFSDKTools.getInstance().getHomeUrl()) ? View.GONE : View.VISIBLE);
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
