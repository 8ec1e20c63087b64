package com.dratetor.router.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.PurchaseInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.utils.Params;

import bjm.fastjson.JSONObject;

/**
 * The base of every component. The router calls these hooks: initApplication when the app starts,
 * beforeOnCreate and onCreate when an activity is created, init on the game's init event, then the
 * activity's lifecycle. Each hook does nothing unless the component overrides it.
 */
public class ServiceComponent {

    public Application getApplication() {
        return ProxyPool.getInstance().getApplication();
    }

    /** The activity in front, else the application. */
    public Context getContext() {
        return ProxyPool.getInstance().getContext();
    }

    public Activity getActivity() {
        return ProxyPool.getInstance().getActivity();
    }

    /**
     * This component's own settings from the project's settings file, found by its class name or one of
     * its aliases; empty when it has none.
     */
    public Params componentParams() {
        Params params = new Params();
        ComponentPool.Registration registration = ComponentPool.getInstance().find(this);
        String[] names = registration == null
                ? new String[]{getClass().getName()}
                : registration.names.toArray(new String[0]);
        com.alibaba.fastjson.JSONObject json = ProxyPool.getInstance().getComponentSettings(names);
        if (json != null) {
            params.setParams(json);
        }
        return params;
    }

    /** One value of this component's settings; "" when it is not set. */
    public String getComponentParams(String key) {
        return componentParams().getString(key);
    }

    public void initApplication(Params params) {
    }

    public void beforeOnCreate(Params params) {
    }

    public void onCreate(Activity activity, Params params) {
    }

    public void init(Params params) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /** Lets the component add its values to what the game gets with a successful init. */
    public void initSuccessParams(JSONObject objJson) {
    }

    public void sdkLoginFinish(ChannelInfo info) {
    }

    public void zhifuFinish(PurchaseInfo info) {
    }
}
